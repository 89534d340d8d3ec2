package com.renronor.model3d.triangulation;

/**
 * A directed outline edge from prevVertex to nextVertex, linked to its neighbouring edges.
 */
public class Edge {
	public Vertex prevVertex, nextVertex;
	public Edge prevEdge, nextEdge;

	public Edge(Vertex from, Vertex to) {
		this.prevVertex = from;
		this.nextVertex = to;
	}

	// (v2 - v1) x (v3 - v2): positive when v1 -> v2 -> v3 turns left
	public static float cross_12_23(Vertex v1, Vertex v2, Vertex v3) {
		// Example: (0,0), (1,0), (1,1) gives 1*1 - 0*0 = 1, a left turn.
		return (v2.x - v1.x) * (v3.y - v2.y) - (v2.y - v1.y) * (v3.x - v2.x);
	}

	// (v2 - v1) x (v3 - v1)
	public static float cross_12_13(Vertex v1, Vertex v2, Vertex v3) {
		// Equals cross_12_23 for the same three points.
		return (v2.x - v1.x) * (v3.y - v1.y) - (v2.y - v1.y) * (v3.x - v1.x);
	}
}
