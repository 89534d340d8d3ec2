/*
 * Builds per-floor tables linking each POI to the POI of the shop whose outline contains it. The
 * constructor sorts POIs into ten view-level buckets and turns each shop with view level vl above
 * zero into a ShopShape stored at index vl - 1. Shapes at index L are therefore tested against
 * POIs at level L, one level below their own. All maps are filled once, in the constructor, and
 * stay public and mutable.
 */
package com.renronor.model3d;

import com.renronor.model.map.Floor;
import com.renronor.model.map.POI;
import com.renronor.model.map.Shop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FloorShape {
	
	public ArrayList<List<ShopShape>> parents = new ArrayList<List<ShopShape>>();
	public ArrayList<List<POI>> pois = new ArrayList<List<POI>>();
	
	public final HashMap<POI,List<POI>> parentChildrenMap;
	public final HashMap<POI,POI> childParentMap;
	public final HashMap<POI,Integer> viewLevelMap;
	public final HashMap<Integer,POI> shopPoiMap;
	public final HashMap<Integer,POI> poiMap;
	
	public FloorShape(Floor floor) {
		// One bucket per view level 0 to 9, in both lists.
		for(int i = 0; i != 10; i++) {
			parents.add(new ArrayList<ShopShape>());
			pois.add(new ArrayList<POI>());
		}
		
		for(POI p : floor.getPois().values()) {
			Shop s = floor.getG().get(p.getShopId());
			// POIs with no matching shop, or whose shop id is 0, join no bucket and get no view
			// level or parent.
			if(s != null && s.getId() != 0) {
				int vl = ShopShape.getViewLevel(s);
				if(vl > 0) {
					ShopShape ss = new ShopShape(s);
					parents.get(vl - 1).add(ss);
				}
				// A level-0 POI can only be a child; a POI at level vl > 0 is also a candidate
				// parent one bucket down, and negative levels are dropped.
				if(vl >= 0) {
					pois.get(vl).add(p);
				}
			}
		}
		
		//时间复杂度 O(层数 * 多边形数 * poi数)
		parentChildrenMap = new HashMap<POI,List<POI>>();
		childParentMap = new HashMap<POI,POI>();
		viewLevelMap = new HashMap<POI,Integer>();
		shopPoiMap = new HashMap<Integer,POI>();
		poiMap = new HashMap<Integer,POI>();
		for(POI p : floor.getPois().values()) {
			// Later POIs sharing a shop id or POI id overwrite earlier ones, so each key keeps the
			// last POI iterated.
			shopPoiMap.put(p.getShopId(),p);
			poiMap.put(p.getId(),p);
		}
		
		for(int level = 0; level != 10; level++) {
			List<ShopShape> sss = parents.get(level);
			List<POI> cs = pois.get(level);
			for(POI c : cs) viewLevelMap.put(c,level);
			for(ShopShape ss : sss) {
				for(POI c : cs) {
					// If several shapes contain c, every one lists it as a child, but
					// childParentMap keeps only the last match.
					if(ss.pointInside(c.getX(),c.getY())) {
						POI sp = shopPoiMap.get(ss.shop.getId());
						if(sp != null) {
							List<POI> children = parentChildrenMap.get(sp);
							if(children == null) {
								children = new ArrayList<POI>();
								parentChildrenMap.put(sp,children);
							}
							// The contains check keeps a child from being listed twice when one
							// shop's shape appears more than once in the bucket.
							if(!children.contains(c)) children.add(c);
							childParentMap.put(c,sp);
						}
					}
				}
			}
		}
	}
}
