/*
 * Plane geometry on doubles for placing a point on a path segment. Lines are held as A·x + B·y + C
 * = 0 with a normalized sign and are intersected by Cramer's rule. pointOnPathFitPos uses those
 * lines when both weights are equal. Otherwise it intersects the segment with the circle of points
 * whose anchor distances have the ratio r1 : r2, falling back to pointToLine, and it clamps
 * results into the segment's bounding box.
 */
package com.renronor.nati.locate.jref;

import com.renronor.model.map.Point2D;

public class GeometryLibJref {

	/**
	 * Returns {x, y, distance}: the nearest point on segment (x1,y1)-(x2,y2) to (x3,y3), and its
	 * distance.
	 */
	public final static double[] pointToLine(final double x1, final double y1, final double x2, final double y2, final double x3, final double y3) {
		final double[] xy  = new double[3];
		// p1 p2 p3
		final double L12 = distance(x1, y1, x2, y2);
		final double L13 = distance(x1, y1, x3, y3);
		final double L23 = distance(x2, y2, x3, y3);

		// Exact floating equality; it holds only when the query point lies on the segment.
		if (L23 + L13 == L12) {
			xy[0] = x3;
			xy[1] = y3;
			xy[2] = 0;
		}
		else if (L12 <= 1e-06)
		{
			// Start and end nearly coincide, so the segment is treated as the single point
			// (x1,y1).
			xy[0] = x1;
			xy[1] = y1;
			xy[2] = L13;
		}
		else if (L23 * L23 >= L12 * L12 + L13 * L13)
		{
			// By the law of cosines the angle at (x1,y1) is right or obtuse, so the perpendicular
			// foot lies outside the segment and (x1,y1) is nearest; the next branch tests (x2,y2)
			// the same way.
			xy[0] = x1;
			xy[1] = y1;
			xy[2] = L13;
		}
		else if (L13 * L13 >= L12 * L12 + L23 * L23)
		{
			xy[0] = x2;
			xy[1] = y2;
			xy[2] = L23;
		}
		else
		{
			// Heron's formula gives the triangle's area, and twice the area over the base L12 is
			// its height. E.g. (0,0), (4,0), (1,3) give area 6, distance 2·6/4 = 3 and projection
			// (1,0).
			final double semiC	= (L12 + L13 + L23) / 2;
			xy[2] = 2 * Math.sqrt(semiC * (semiC - L12) * (semiC - L13) * (semiC - L23)) / L12;

			final double d1	= y2 - y1;
			final double d2	= x1 - x2;
			final double d3	= x2 * y1 - x1 * y2;
			// Projection of (x3,y3) onto the line through (x1,y1),(x2,y2); the denominator is non-zero
			// because L12 > 1e-6 here.
			xy[0] = (d2 * d2 * x3 - d1 * d2 * y3 - d1 * d3) / (d1 * d1 + d2 * d2);
			xy[1] = (-d1 * d2 * x3 + d1 * d1 * y3 - d2 * d3) / (d1 * d1 + d2 * d2);
		}
		return xy;
	}

	public final static double distance(final double x1, final double y1, final double x2, final double y2) {
		return Math.sqrt(distanceSquare(x1, y1, x2, y2));
	}

	public final static double distanceSquare(final double x1, final double y1, final double x2, final double y2) {
		return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
	}

	public final static double getVariance(final double x,final double y,final double t) {
		return (x-t)*(x-t)+(y-t)*(y-t);
	}

	public final static boolean doubleEquals(final double d1, final double d2) {
		if (Math.abs(d1 - d2) < 1e-4f) {
			return true;
		}
		else {
			return false;
		}
	}

	public final static double[] lineParameter(final double x1, final double y1, final double x2, final double y2) {
		double A = y2 - y1;
		double B = x1 - x2;
		// C makes (x1,y1) satisfy the equation. The signs are flipped so that B ≥ 0, and A ≥ 0
		// when B is 0; e.g. (0,0)-(2,2) gives -2, 2, 0.
		double C = (x2 - x1) * y1 - A * x1;
		if (B < 0)
		{
			A	= -A;
			B	= -B;
			C	= -C;
		}
		else if (B == 0 && A < 0)
		{
			A	= -A;
			C	= -C;
		}
		final double result[] = new double[3];
		result[0] = A;
		result[1] = B;
		result[2] = C;
		return result;
	}

	public final static double[] lineIntersection(final double A1, final double B1, final double C1, final double A2, final double B2, final double C2) {
		// Solves A·x + B·y = -C for both lines; a determinant within 1e-4 of zero means parallel
		// or near-parallel lines and yields null.
		final double d	= A1 * B2 - A2 * B1;
		if (doubleEquals(d, 0))
		{
			return null;
		}
		final double x0	= (C2 * B1 - C1 * B2) / d;
		final double y0	= (C1 * A2 - C2 * A1) / d;
		final double result[] = new double[2];
		result[0] = x0;
		result[1] = y0;
		return result;
	}

	/**
	 * Finds the point on the path segment from (sx, sy) to (ex, ey) whose
	 * distances to (x1, y1) and (x2, y2) best fit the ratio r1 : r2.
	 */
	public static Point2D pointOnPathFitPos(double x1, double y1, double r1, double x2,
			double y2, double r2, double sx, double sy, double ex,double ey) {
		return pointOnPathFitPos(x1, y1, r1, x2, y2, r2, sx, sy, ex, ey, false);
	}
	
	/**
	 * Finds the point on the path segment from (sx, sy) to (ex, ey) whose
	 * distances to (x1, y1) and (x2, y2) best fit the ratio r1 : r2.
	 * With pathOnly set, the candidate with the smaller distance sum is taken.
	 */
	public static Point2D pointOnPathFitPos(double x1, double y1, double r1, double x2,
			double y2, double r2, double sx, double sy, double ex,double ey, boolean pathOnly) {

		if (doubleEquals(r1, r2)) {
			// equal ratio: intersect the path with the perpendicular bisector
			double[] xy, p;
			p = lineParameter(sx, sy, ex, ey);
			double[] a = null;
			// Perpendicular bisector of the anchors, found by equating the squared distances to
			// both; its sign is normalized as in lineParameter.
			double a1 = x1 - x2;
			double b1 = y1 - y2;
			double c1 = (x2 * x2 + y2 * y2 - x1 * x1 - y1 * y1) / 2;
			if (b1 < 0) {
				a1 = -a1;
				b1 = -b1;
				c1 = -c1;
			} else if (b1 == 0 && a1 < 0) {
				a1 = -a1;
				c1 = -c1;
			}

			a = lineIntersection(a1, b1, c1, p[0], p[1], p[2]);
			// The bisector is parallel to the path, so the path is met with the line through the
			// anchors instead.
			if (a == null) {
				double[] centerLine = lineParameter(x1, y1, x2, y2);
				a = lineIntersection(centerLine[0], centerLine[1], centerLine[2], p[0], p[1], p[2]);
			}
			if (a != null) {
				xy = new double[2];
				xy[0] = a[0];
				xy[1] = a[1];
			} else {
				xy = null;
			}

			if (xy != null) {
				final Point2D p1 = new Point2D();
				p1.setX((float) clampTo(sx, ex, xy[0]));
				p1.setY((float) clampTo(sy, ey, xy[1]));
				return p1;
			}
			else {
				// No intersection was found, so the path's midpoint is used.
				final Point2D p1 = new Point2D();
				p1.setX((float) (sx + ex) / 2);
				p1.setY((float) (sy + ey) / 2);
				return p1;
			}
		}

		// Apollonius circle through the internal and external division points
		final double x1Ratio = (r1 * x2 + r2 * x1) / (r1 + r2);
		// The circle's diameter runs between the points dividing the anchors internally and
		// externally in r1 : r2. E.g. anchors (0,0) and (3,0) with r1 = 1 and r2 = 2 give (1,0)
		// and (-3,0), so the center is (-1,0) and the radius is 2.
		final double y1Ratio = (r1 * y2 + r2 * y1) / (r1 + r2);

		final double x2Ratio = (r1 * x2 - r2 * x1) / (r1 - r2);
		final double y2Ratio = (r1 * y2 - r2 * y1) / (r1 - r2);

		final double circleX = (x1Ratio + x2Ratio) / 2;
		final double circleY = (y1Ratio + y2Ratio) / 2;

		final double radiusSqr	= distanceSquare(x1Ratio, y1Ratio, x2Ratio, y2Ratio) / 4;

		// A point S + u·L, with S the start and L the path vector, lies on the circle when a·u² -
		// 2·half_b·u + c = 0, so u = x ∓ √determinant. t1 and t2 hold these values negated.
		final double lx		= ex - sx;
		final double ly		= ey - sy;
		final double ox		= circleX - sx;
		final double oy		= circleY - sy;
		final double a		= lx * lx + ly * ly;
		final double half_b	= ox * lx + oy * ly;
		final double c		= ox * ox + oy * oy - radiusSqr;
		final double x		= half_b / a;
		final double determinant = x * x - c / a;
		if (determinant < 0)
		{
			// The circle misses the path's line, so the internal division point is projected onto
			// the segment instead.
			final double[] rt = pointToLine(sx, sy, ex, ey, x1Ratio, y1Ratio);
			final Point2D p1 = new Point2D();
			p1.setX((float) rt[0]);
			p1.setY((float) rt[1]);
			return p1;
		}
		else {
			final double dSqrt	= Math.sqrt(determinant);
			final double t1		= -x + dSqrt;
			final double t2		= -x - dSqrt;
			final double X1		= sx - t1 * lx;
			final double Y1		= sy - t1 * ly;

			final Point2D p1 = new Point2D();
			p1.setX((float) clampTo(sx, ex, X1));
			p1.setY((float) clampTo(sy, ey, Y1));

			if (determinant == 0) {
				return p1;
			}

			final double X2 = sx - t2 * lx;
			final double Y2 = sy - t2 * ly;
			final Point2D p2 = new Point2D();
			p2.setX((float) clampTo(sx, ex, X2));
			p2.setY((float) clampTo(sy, ey, Y2));

			// A root whose stored x equals its unclamped x is taken as lying on the path; only x
			// is checked, and if exactly one root passes, that root is returned.
			if (p1.getX() == X1 && p2.getX() != X2)
				return p1;
			else if (p1.getX() != X1 && p2.getX() == X2)
				return p2;
			else {

				// Otherwise both candidates are scored by the squared deviation of their anchor
				// distances from r1 and r2, and by their plain distance sum. The lower squared
				// deviation wins unless its sum exceeds both the other sum and twice the anchor
				// separation.
				final double d1					= distance(x1, y1, x2, y2);
				final double px					= distance(p1.getX(), p1.getY(), x1, y1);
				final double py					= distance(p1.getX(), p1.getY(), x2, y2);
				final double sumSqrDeviations1	= distanceSquare(px, py, r1, r2);
				final double sumDeviations1		= px + py;

				final double dx					= distance(p2.getX(), p2.getY(), x1, y1);
				final double dy					= distance(p2.getX(), p2.getY(), x2, y2);
				final double sumSqrDeviations2	= distanceSquare(dx, dy, r1, r2);
				final double sumDeviations2		= dx + dy;

				if (pathOnly)
					return (sumDeviations1<sumDeviations2)?p1:p2;
				else if (sumSqrDeviations1 < sumSqrDeviations2)
				{
					if (sumDeviations1 <= sumDeviations2 || sumDeviations1 <= d1 * 2) {
						return p1;
					}
					else {
						return p2;
					}
				}
				else
				{
					if (sumDeviations2 <= sumDeviations1 || sumDeviations2 <= d1 * 2) {
						return p2;
					}
					else {
						return p1;
					}
				}
			}
		}
	}

	/**
	 * The bounds may come in either order, e.g. clampTo(5, 1, 7) returns 5.
	 */
	public final static double clampTo(double x1, double x2, double x) {
		final double minimum = Math.min(x1, x2);
		final double maximum = Math.max(x1, x2);
		return Math.min(Math.max(x, minimum), maximum);
	}
}
