package com.renronor.model3d.triangulation;

/**
 * One triangle of a triangulation, its corners turning left (a -> b -> c).
 */
public class Triangle {
	/**
	 * Shared Vertex objects, not copies; moving one moves the triangle.
	 */
	public final Vertex a, b, c;

	public Triangle(Vertex a, Vertex b, Vertex c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}
}
