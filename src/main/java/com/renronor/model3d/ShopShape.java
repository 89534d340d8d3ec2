/*
 * Turns a shop outline, a flat x,y float array read under a byte op-code list, into vertices,
 * edges and triangles through an ear-clipping triangulator, then tests points against it. The
 * constructor grows the bounding box over every coordinate pair, then runs buildTriangles, whose
 * result sets valid. lastVertex and startVertex carry state from one op code to the next, and a
 * curve before any move throws a NullPointerException that marks the shape invalid. Each move op
 * starts a fresh triangulator, so only the last subpath reaches vertices and triangles.
 */
package com.renronor.model3d;

import com.renronor.model.map.Shop;
import com.renronor.model.map.type.ShapeType;
import com.renronor.model3d.triangulation.Triangle;
import com.renronor.model3d.triangulation.Triangulator;
import com.renronor.model3d.triangulation.EarClippingTriangulator;
import com.renronor.model3d.triangulation.Vertex;

import java.util.ArrayList;

public class ShopShape {
	/**
	 * Replaced on every move op and set to null after the build, so it serves one buildTriangles
	 * run only.
	 */
	private Triangulator triangulator = new EarClippingTriangulator();

	public Shop shop;
	
	public ArrayList<Vertex> vertices;	// 原始顶点
	public ArrayList<Triangle> triangles;	// 三角剖分边集
	public float[] angles;					// 计算三角形时产生的中间值，用于判断正确性
	public boolean clockwise;				// 是否是顺时针
	public AABB aabb = new AABB();			// 包围盒
	public boolean valid = false;			// 是否是合法的形状
	
	public boolean isValid() {
		return valid;
	}
	
	public static int getViewLevel(Shop s) {
		return s.getViewLevel();
	}

	public ShopShape(Shop new_shop) {
		shop = new_shop;
		
		float[] shape = shop.getShape();
		// Returns before the bounding box grows, leaving vertices null and the shape invalid.
		if(shape == null) {
			valid = false; 
			return;
		}
		// The bound i < length - 1 skips a trailing unpaired value, e.g. length 5 combines only
		// pairs 0-1 and 2-3.
		for(int i = 0; i < shape.length - 1; i += 2) {
			float x = shape[i], y = shape[i + 1];
			aabb.combine(x,y);
		}
		try {
			valid = buildTriangles();
		} catch(NullPointerException e) {
			valid = false;
		}
	}
	
	private Vertex lastVertex = null;
	/**
	 * Build cursor state: the previous vertex for the next edge and the subpath's first vertex for
	 * closing.
	 */
	private Vertex startVertex = null;
	private boolean buildTriangles(){
		// Icon shapes, like a null op list below, count as valid with vertices left null, so
		// pointInside rejects every point for them.
		if(shop.getT() == ShapeType.PICON.getValue()) {
			return true;
		}
		byte[] operation = shop.getOp();
		float[] shape = shop.getShape();
		// Read cursor into shape: move and add consume two floats, curve six, close none.
		int i = 0;
		byte closed = 0;
		if(operation == null) return true;
		
		for(byte opCode : operation) {
			switch (opCode) {
			case 0:	//move
				triangulator = new EarClippingTriangulator();				
				startVertex = lastVertex = triangulator.newVertex(shape[i++], shape[i++]);
				break;
			case 1: //add
				float sx = shape[i++], sy = shape[i++];
				// continue only skips the closed check, which add never sets.
				if(isRepeatedPoint(sx,sy)) continue;	// 忽略重复点
				Vertex v = triangulator.newVertex(sx, sy);
				triangulator.newEdge(lastVertex,v);
				lastVertex = v;
				break;
			case 2: //curve
				float beginX = lastVertex.x;
				float beginY = lastVertex.y;
				float controlX0 = shape[i], controlY0 = shape[i + 1];
				float controlX1 = shape[i + 2], controlY1 = shape[i + 3];
				float endX = shape[i + 4], endY = shape[i + 5];

				// This tolerance, 0.01, is looser than the EPSILON used by isRepeatedPoint.
				if(Math.abs(endX - lastVertex.x) < 1.0E-2f && Math.abs(endY - lastVertex.y) < 1.0E-2f) {
					// 最后一个点和结束点相等，退出
					i += 6;
					break;
				}
				// All x values equal, or all y values equal, means the curve lies on an
				// axis-parallel line, so only its end point is kept.
				if((endX - beginX == 0 && controlX0 - beginX == 0 && controlX1 - beginX == 0) || (endY - beginY == 0 && controlY0 - beginY == 0 && controlY1 - beginY == 0)) {
					// 点在一条线上，拉平，直接使用终止点进入下一步
					i += 4; // 修正坐标
					sx = shape[i++]; sy = shape[i++];
					if(isRepeatedPoint(sx,sy)) break;
					v = triangulator.newVertex(sx, sy);
					triangulator.newEdge(lastVertex,v);
					lastVertex = v;
				} else {			
					//Calculate points on curve
					// 控制多边形的长度决定分段数
					float length = Math.abs(beginX - controlX0) + Math.abs(beginY - controlY0) + Math.abs(controlX0 - controlX1) + Math.abs(controlY0 - controlY1) + Math.abs(controlX1 - endX) + Math.abs(controlY1 - endY);
					double logLength = Math.log10(length);
					if(logLength < 1.0) logLength = 1.0;
					// Example: a control polygon of length 200 gives log10 about 2.301, and 200 /
					// 2.301 / 2.301 / 2 is about 18.9, so 18 segments; length 5 clamps the log to
					// 1 and gives 2.
					int divide = (int)(length / logLength / logLength / BEZIER_DIVIDE_INTERVAL);
					if(divide <= 0) divide = 1;
					if(divide > 100) divide = 100;
					for (int t = 1; t != divide; t++) {
						float s = (float)t / divide;
						float s1 = 1 - s;
						// Cubic Bezier in Bernstein form at parameter s; loop points skip the
						// repeat check, only the end point below gets it.
						float vvX = (s1 * s1 * s1) * beginX + 3 * s1 * s1 * s * controlX0 + 3 * s1 * s * s * controlX1 + s * s * s * endX;
						float vvY = (s1 * s1 * s1) * beginY + 3 * s1 * s1 * s * controlY0 + 3 * s1 * s * s * controlY1 + s * s * s * endY;
						
						v = triangulator.newVertex(vvX, vvY);
						triangulator.newEdge(lastVertex,v);
						lastVertex = v;
					}
					i += 4; // 修正坐标
					sx = shape[i++]; sy = shape[i++];
					if(isRepeatedPoint(sx,sy)) break;
					v = triangulator.newVertex(sx, sy);
					triangulator.newEdge(lastVertex,v);
					lastVertex = v;
				}
				break;
			// Op 4 closes to the start and stops reading; other codes match no case and consume no
			// coordinates.
			case 4:
				triangulator.newEdge(lastVertex, startVertex);
				closed = 1;
				break;
			}
			if(closed == 1) break;
		}

		// Without an explicit close op the ring is closed here.
		if(closed != 1) triangulator.newEdge(lastVertex, startVertex);	// 闭合多边形
		clockwise   			// 判断是顺时针还是逆时针
			= triangulator.confirmVertexEdge();
		boolean success =		// 开始三角化
			triangulator.triangulate(clockwise);
		vertices = triangulator.getVertices();	
		if(success) {
			triangles = triangulator.getTriangles();	// 获得切割边
			angles = triangulator.getAngles();			// 获得内角集合
		} else  {
			triangles = null;
		}
		// Afterwards the shape keeps only the vertices, triangles and angles taken from the
		// triangulator.
		triangulator = null;
		vertices.trimToSize();
		return success;
	}
	
	private boolean isRepeatedPoint(float x, float y) {
		// Compares within EPSILON against both the previous and the start point, so a point
		// returning to the start is dropped and the closing edge supplies that side.
		if((lastVertex != null && zeroEquals(x - lastVertex.x) && zeroEquals(y - lastVertex.y)) || (startVertex != null && zeroEquals(x - startVertex.x) && zeroEquals(y - startVertex.y)))	
			return true;
		return false;
	}
	
	// 判断点是否在内部
	public boolean pointInside(float x, float y) {
		// The bounding box check rejects most points cheaply before the ray cast. A valid shape
		// without vertices (icon type, no op codes) has no outline, so no point is inside it.
		if(!valid || vertices == null || aabb.pointOutSide(x,y)) {
			return false;			
		} else {
			boolean isIn = false;
			int n = vertices.size();
			// Even-odd ray cast: each edge straddling the line through y and crossing it right of
			// x flips isIn; j trails i from n - 1, so edge n-1 to 0 closes the ring, and
			// straddling rules out vi.y == vj.y in the division. Example: square
			// (0,0),(10,0),(10,10),(0,10) and point (5,5) cross only the x=10 edge, so it is
			// inside.
			for(int i = 0, j = n - 1; i < n; j = i++) {
				Vertex   vi = vertices.get(i), 
							vj = vertices.get(j);
				if(((vi.y > y) != (vj.y > y)) && (x < (vj.x - vi.x) * (y - vi.y) / (vj.y - vi.y) + vi.x))	// 交点在右即可
					isIn = !isIn;
			}
			return isIn;
		}
	}
	
	public static final float BEZIER_DIVIDE_INTERVAL = 2.0f;
	public static final double EPSILON = 1E-3;
	/**
	 * The comparison is strict, so a difference of exactly EPSILON counts as non-zero.
	 */
	public static boolean zeroEquals(float v) {
		if(Math.abs(v) < EPSILON) {
			return true;
		}
		return false;
	}
}
