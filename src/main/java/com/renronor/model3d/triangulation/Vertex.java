package com.renronor.model3d.triangulation;

/**
 * A polygon corner, linked into the outline ring by its two edges.
 */
public class Vertex {
	public float x, y;
	public Edge prevEdge;	// 进入该点的边
	public Edge nextEdge;	// 离开该点的边

	public Vertex(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Both neighbour lookups throw until the vertex has an edge on that side.
	 */
	public Vertex prevVertex() {
		return prevEdge.prevVertex;
	}

	public Vertex nextVertex() {
		return nextEdge.nextVertex;
	}
}
