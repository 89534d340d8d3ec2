/*
 * Splits a polygon into triangles by ear clipping: each pass finds a convex corner whose triangle
 * holds no other vertex, records that triangle, removes the corner and splices a new edge between
 * its two neighbours, so the vertex and edge lists shrink as triangles are added.
 */
package com.renronor.model3d.triangulation;

import java.util.ArrayList;

/**
 * 改进耳切法
 */
public class EarClippingTriangulator extends Triangulator {
	@Override
	public boolean triangulate(boolean vertices_left) {
		this.triangles = new ArrayList<Triangle>();
		int level = 0;
		int limit_level = this.vertices.size() - 2;
		// With four vertices the polygon is split along the diagonal from vertex 0 to vertex 2;
		// vertices_left false swaps the first two corners of each triangle to reverse its winding.
		if( limit_level==2 ){ //四边剖分
			if( vertices_left ){
				this.triangles.add( new Triangle( this.vertices.get( 0 ), this.vertices.get( 1 ), this.vertices.get( 2 ) ) );
				this.triangles.add( new Triangle( this.vertices.get( 0 ), this.vertices.get( 2 ), this.vertices.get( 3 ) ) );
			}else{
				this.triangles.add( new Triangle( this.vertices.get( 1 ), this.vertices.get( 0 ), this.vertices.get( 2 ) ) );
				this.triangles.add( new Triangle( this.vertices.get( 2 ), this.vertices.get( 0 ), this.vertices.get( 3 ) ) );
			}
			return true;
		}
		// The next scan starts where the last ear was removed; after the removal that index holds
		// the following vertex, and it wraps to 0 when it runs past the end.
		int start_id = 0;
		while( level != limit_level ){ //此迭代取耳
			boolean has_ears = false;
			int vertices_count = this.vertices.size();
			if( start_id>=vertices_count || start_id<0 ) start_id = 0;
			int id = start_id;
			for( int i = 0 ; i != vertices_count ; i++ ){
				Vertex lastVertex    = this.vertices.get( id );
				Vertex firstVertex   = lastVertex.prevVertex();
				Vertex secondVertex  = lastVertex.nextVertex();
				Edge   firstEdge     = lastVertex.prevEdge;
				Edge   secondEdge    = lastVertex.nextEdge;
				boolean is_ear = true;
				// A negative cross product marks a reflex corner; zero (collinear) is accepted
				// without the containment test.
				float cross_123 = Edge.cross_12_23( firstVertex, lastVertex, secondVertex );
				if( cross_123<0 ) is_ear = false;
				else if( cross_123==0 ) is_ear = true;
				else{
					// A zero product counts as inside, so a vertex lying on the triangle's
					// boundary also blocks the ear.
					for( Vertex otherVertex : this.vertices ){
						if( otherVertex==firstVertex || otherVertex==lastVertex || otherVertex==secondVertex ) continue;
						float cross_ol = Edge.cross_12_13( otherVertex, lastVertex, firstVertex );
						float cross_or = Edge.cross_12_13( otherVertex, lastVertex, secondVertex );
						float cross_fs = Edge.cross_12_13( otherVertex, firstVertex, secondVertex );
						// 其他顶点落在三角形内则不是耳
						if( cross_ol*cross_or<=0 && -cross_ol*cross_fs<=0 && -cross_fs*-cross_or<=0 ){
							is_ear = false;
							break;
						}
					}
				}
				if( is_ear ){
					has_ears = true;
					this.triangles.add( new Triangle( firstVertex, lastVertex, secondVertex ) );
					this.vertices.remove( lastVertex );
					this.edges.remove( firstEdge );
					this.edges.remove( secondEdge );
					// 生成新边
					Edge newEdge = new Edge( firstVertex, secondVertex );
					this.edges.add( newEdge );
			        newEdge.prevVertex = firstVertex;
			        newEdge.nextVertex = secondVertex;
			        // The neighbouring edges are read here, before the vertex links below are
			        // overwritten.
			        newEdge.prevEdge = firstVertex.prevEdge;
			        newEdge.nextEdge = secondVertex.nextEdge;
			        firstEdge.prevEdge.nextEdge = newEdge;
			        secondEdge.nextEdge.prevEdge = newEdge;
			        firstVertex.nextEdge = newEdge;
			        secondVertex.prevEdge = newEdge;
			        start_id = id;
					break;
				}
				id++;
				id %= vertices_count;
			}
			// A full lap without finding an ear ends clipping early.
			if( !has_ears ) break;
			level++;
		}
		// Three leftover vertices form the final triangle.
		if( this.vertices.size()==3 ){
			this.triangles.add( new Triangle( this.vertices.get( 0 ), this.vertices.get( 1 ), this.vertices.get( 2 ) ) );
		}
		// Success means n-2 triangles for n input vertices; for example, 6 vertices give 4.
		return this.triangles.size()==limit_level;
	}

}
