package com.renronor.model3d;

/**
 * Axis-aligned bounding box, grown point by point; an empty box holds no point.
 */
public class AABB {
	/**
	 * Infinite start values make the first combine set both min and max to that point; an empty
	 * box reports every point outside.
	 */
	public float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
	public float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;

	// 扩展包围盒以包含该点
	public void combine(float x, float y) {
		if(x < minX) minX = x;
		if(x > maxX) maxX = x;
		if(y < minY) minY = y;
		if(y > maxY) maxY = y;
	}

	// 点是否在包围盒外
	public boolean pointOutSide(float x, float y) {
		return x < minX || x > maxX || y < minY || y > maxY;
	}
}
