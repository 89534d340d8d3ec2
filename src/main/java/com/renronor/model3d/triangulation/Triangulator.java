package com.renronor.model3d.triangulation;

import java.util.ArrayList;

/**
 * Builds a polygon ring from vertices and edges; subclasses cut it into triangles. The work lists
 * vertices and edges are consumed by triangulate, getVertices keeps the whole outline.
 */
public abstract class Triangulator {
	/**
	 * triangulate removes from vertices and edges and rewires the links of the vertices left, so
	 * after it prevVertex and nextVertex no longer trace the outline.
	 */
	protected ArrayList<Vertex> vertices = new ArrayList<Vertex>();
	protected ArrayList<Edge> edges = new ArrayList<Edge>();
	protected ArrayList<Triangle> triangles = new ArrayList<Triangle>();
	private final ArrayList<Vertex> outline = new ArrayList<Vertex>();
	private float[] angles;

	public Vertex newVertex(float x, float y) {
		Vertex v = new Vertex(x, y);
		vertices.add(v);
		outline.add(v);
		return v;
	}

	// 连接 from -> to, 并接入已有的前后边
	public Edge newEdge(Vertex from, Vertex to) {
		Edge e = new Edge(from, to);
		// Links to whichever neighbouring edges already exist, so edges may be added in any order.
		e.prevEdge = from.prevEdge;
		if(from.prevEdge != null) from.prevEdge.nextEdge = e;
		e.nextEdge = to.nextEdge;
		if(to.nextEdge != null) to.nextEdge.prevEdge = e;
		from.nextEdge = e;
		to.prevEdge = e;
		edges.add(e);
		return e;
	}

	/**
	 * Makes the ring turn left, as triangulate expects, and records the interior angles. Returns
	 * true when the vertices were given turning left (clockwise on the y-down screen).
	 */
	public boolean confirmVertexEdge() {
		// The ring must be closed first: an open end leaves a null edge, and nextVertex then
		// throws.
		double area = 0;
		for(Vertex v : vertices) {
			Vertex n = v.nextVertex();
			// Twice the signed area, with float products made exact in double; the unit square
			// listed (0,0),(1,0),(1,1),(0,1) sums to 2. Zero counts as not left.
			area += (double)v.x * n.y - (double)n.x * v.y;
		}
		boolean left = area > 0;
		if(!left) {	// 反转环的方向
			for(Edge e : edges) {
				Vertex v = e.prevVertex; e.prevVertex = e.nextVertex; e.nextVertex = v;
				Edge t = e.prevEdge; e.prevEdge = e.nextEdge; e.nextEdge = t;
			}
			for(Vertex v : vertices) {
				Edge t = v.prevEdge; v.prevEdge = v.nextEdge; v.nextEdge = t;
			}
		}
		// angles[i] belongs to getVertices().get(i), since both lists were filled in the same
		// order.
		angles = new float[vertices.size()];
		for(int i = 0; i < angles.length; i++) {
			Vertex p = vertices.get(i).prevVertex(), v = vertices.get(i), n = v.nextVertex();
			double turn = Math.atan2(Edge.cross_12_23(p, v, n), (v.x - p.x) * (n.x - v.x) + (v.y - p.y) * (n.y - v.y));
			// Interior angle is PI minus the signed turn: a square corner turns PI/2 and gets
			// PI/2, a reflex corner turning -PI/2 gets 3*PI/2.
			angles[i] = (float)(Math.PI - turn);
		}
		return left;
	}

	public abstract boolean triangulate(boolean vertices_left);

	public ArrayList<Vertex> getVertices() {
		return outline;
	}

	public ArrayList<Triangle> getTriangles() {
		return triangles;
	}

	// 各顶点的内角(弧度), 其和为 (n - 2) * PI
	public float[] getAngles() {
		return angles;
	}
}
