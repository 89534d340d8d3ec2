/*
 * Finds shortest walking routes through a mall's floor graph and turns them into spoken-style
 * guidance text. The constructor sorts floors by level, groups each shop's PONs by shop id, and
 * builds a shared graph of POPs and walkway paths, marking some cross-floor paths. Each query
 * copies that graph, attaches its endpoints by snapping them to the nearest node or edge or
 * through a shop's PONs, and runs ShortestPathSearch. MultiRoute walks the resulting predecessor
 * maps back from a destination, and SingleRoute reads the vertex chain to produce turn and
 * location instructions. exclude() changes the shared graph for every later query.
 */
package com.renronor.nav;

import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POI;
import com.renronor.model.map.PON;
import com.renronor.model.map.POP;
import com.renronor.model.map.Path;
import com.renronor.model.map.Point2D;
import com.renronor.model.map.Shop;
import com.renronor.model.map.type.IcoType;
import com.renronor.model3d.ShopShape;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RouteManager {
	private Mall mall;
    //楼层id->楼层下标
    private Map<Integer,Integer> floorIndex;
    //shopId->该shop的PON
    private Map<Integer,List<PON>> ponsByShop;
    //跨楼层的路
    private List<Path> crossFloorPaths;
    private HashSet<POP> graphPoints; //路网图顶点集合
    private HashSet<Path> graphPaths; //路网图边集合
    /**
     * Estimated costs are divided by this value, so the cost is the length divided by half the
     * mall ratio.
     */
    private float distanceScale;//用于计算距离

    
    public static final int SHOP_ID_UNUSED = -1;

    
   //构造函数
    public RouteManager(Mall mall){
    	this.mall = mall;
    	// A ratio of 0 becomes 1, which gives distanceScale 0.5, so every estimated cost is twice
    	// the raw length.
    	float ratio = mall.getRatio();
    	//比例过小时按1处理
        if (ratio < 0.0001) ratio = 1.0f;
        distanceScale = 0.5f * ratio;

    //按照楼层的level排序楼层（由低到高）
    List<Floor> floors = new ArrayList<>(mall.getL().values());
    // After sorting, floorIndex maps the lowest level to 0. The floor-difference penalty in
    // estimateCost and the up/down direction tests depend on this order.
    Collections.sort(floors, new Comparator<Floor>() {            
            @Override
            public int compare(Floor lhs, Floor rhs) {
            int u = lhs.getLevel(), v = rhs.getLevel();
                return u < v? -1 : (u == v ? 0 : 1);
            }
        });

    //构造楼层ID到楼层下标的映射
    floorIndex = new HashMap<>(floors.size());//new一个floorIndex,capacity = floors.size();
    for(int i = 0; i < floors.size(); i++) {
        floorIndex.put(floors.get(i).getId(), i);//(楼层id, 下标)
    }

    //按照shopId整理每个shopId对应的pon
    ponsByShop = new HashMap<>();//new一个ponsByShop
    // Floors are visited in sorted order, so each shop's PON list runs from the lowest floor to
    // the highest. A shop with PONs on several floors collects all of them in one list.
    for(Floor floor : floors) {
        //获得所有PON
        for(PON pon : floor.getPons().values()) {
            //将此PON添加到对应的shop中
            int shopId = pon.getShopId();
            //获得当前shop中的pon集合
            List<PON> ponsOfShop = ponsByShop.get(shopId);
            //如果为空，则新建并添加
            if(ponsOfShop == null) {
                ponsOfShop = new ArrayList<>();
                ponsByShop.put(shopId, ponsOfShop);
            }

            //添加到集合
            ponsOfShop.add(pon);
        }
    }

    //整理路网图信息（所有的POP，以及非门店Path的端点）
    graphPoints = new HashSet<>();
    graphPaths = new HashSet<>();
    // Order does not matter here, because the results go into sets.
    for(Floor floor : mall.getL().values()) {
        Map<Integer, POP> pops = floor.getPops();
        if(pops != null)
        {
        	graphPoints.addAll(pops.values());
        }
    }

	//整理非门店Path
    for(Path p : mall.getPs().values()) {
        // Only paths with shop id zero or less count as walkway edges. Resolving the endpoints
        // stores them on the model's Path objects, so a later RouteManager on the same Mall finds
        // them already set.
        if(p.getShopId() <= 0) {
            //端点由POP id解析（定位也会设置）
            if(p.getPoint1() == null) p.setPoint1(findPop(mall, p.getP1()));
            if(p.getPoint2() == null) p.setPoint2(findPop(mall, p.getP2()));
            POP p1 = p.getPoint1(), p2 = p.getPoint2();
            // A path with an endpoint that cannot be resolved stays out of the graph entirely, and
            // neither of its endpoints is added here.
            if(p1 == null || p2 == null)
            {
            	continue;
            }
            graphPoints.add(p1);
            graphPoints.add(p2);

            graphPaths.add(p);
        }
    }

    crossFloorPaths = new ArrayList<>();
    //楼层Id->该楼层的所有上下楼POI
    HashMap<Integer, List<POI>> floorHallShopPois = new HashMap<>();
    // Every floor gets a list, possibly empty, of its POIs whose shop has the IcoType.SR icon.
    // nearestShopPoi looks floors up in this map.
    for(Floor floor : mall.getL().values())
    {
        ArrayList<POI> floorHallShopPoi = new ArrayList<>();
        floorHallShopPois.put(floor.getId(), floorHallShopPoi);
        for(POI floorPoi : floor.getPois().values())
	        {
	        int shopId = floorPoi.getShopId();
	        Shop floorShop = floor.getG().get(shopId);

	        if(floorShop != null && floorShop.getIco() == IcoType.SR.getValue())
	        	{
	        	floorHallShopPoi.add(floorPoi);
	        	}
	    }
    }

    // A walkway path is put in crossFloorPaths only when its ends are on different floors and each
    // end lies within range of an SR-icon POI on its own floor. prohibitSkyway drops exactly these
    // paths.
    for(Path p : graphPaths) {                
        Point2D p1 = p.getPoint1();
        Point2D p2 = p.getPoint2();
        //两端不在同一层，且两端都在上下楼区域内
        if(p1.getFloorId() != p2.getFloorId()
            && nearestShopPoi(mall, p1, floorHallShopPois) != null
            && nearestShopPoi(mall, p2, floorHallShopPois) != null
            ) {
            crossFloorPaths.add(p); //添加到跨楼层边的集合
        }
    }
}


    /**
     * Returns the POP from the first floor, in map iteration order, that holds this id. Returns
     * null when no floor holds it.
     */
    private static POP findPop(Mall mall, int popId) {
        for(Floor floor : mall.getL().values()) {
            if(floor.getPops() != null && floor.getPops().containsKey(popId)) return floor.getPops().get(popId);
        }
        return null;
    }

//返回离给定点半径为max内的最近的Poi
    private static POI nearestShopPoi(Mall mall, Point2D p,HashMap<Integer, List<POI>> floorHallShopPois) {
        // The search area is a square of half-width ratio around p. Among the POIs inside it, the
        // one with the smallest Manhattan distance wins. The limit uses the raw ratio, not the
        // clamped distanceScale.
        float max = 1.0f * mall.getRatio();
        Floor pFloor = mall.getL().get(p.getFloorId());
        
        // Any POI inside the square has xGap+yGap below 2*max, so the first POI inside the square
        // always beats this starting value.
        float minDis = max*2;
        POI returnPoi = null;
        for(POI nearpoi : floorHallShopPois.get(p.getFloorId()))
	        {
	        int shopId = nearpoi.getShopId();
	        Shop poiShop = pFloor.getG().get(shopId);
	        if(poiShop == null)
	        {
	        continue;
	        }

       //看点是否在poi的区域内
	        float xGap = Math.abs(nearpoi.getX() - p.getX());
	        float yGap = Math.abs(nearpoi.getY() - p.getY());
			
	        //在正方形区域内且距离更近
	        if(xGap < max && yGap < max && (xGap + yGap) < minDis) {
	            // With ratio 2, a POI at gaps (1.5, 0.4) is inside the square and scores 1.9. A
	            // POI at gaps (2.1, 0) is rejected because 2.1 is not below 2.
	            returnPoi = nearpoi;
	            minDis = xGap + yGap;//the sum is the shortest
	        }
        }
        return returnPoi;
    }




    
    /**
     * Removes the given POPs and paths from the shared graph. It also removes every remaining path
     * that touches a removed POP, so no edge is left pointing at a vertex outside the graph. It
     * returns this so calls can be chained, and the change holds for all later queries.
     */
    public RouteManager exclude(Collection<POP> ps, Collection<Path> es) {
    //将不连通的POP、以及与之相连的Path排除
    graphPoints.removeAll(ps);
    graphPaths.removeAll(es);
    List<Path> deletedPath = new ArrayList<>();
    // The cascade is collected into a separate list first, because removing from graphPaths while
    // iterating over it would throw ConcurrentModificationException.
    for(Path p : graphPaths) {
        if(!ps.contains(p.getPoint1()) && !ps.contains(p.getPoint2())) {
            continue;
        }
        deletedPath.add(p);
    }

    graphPaths.removeAll(deletedPath);

    return this;
}

    //依次按严格、非严格条件查找路径
    public SingleRoute getRoute(Point2D p1, int shopA, Point2D p2, int shopB) {
        // Each step relaxes a constraint. The first search is strict and bans the marked
        // cross-floor paths. The second is strict but allows them. The third allows any floor and
        // any order. Failure means the result has no edges.
        SingleRoute route = searchRoute(p1, shopA, p2, shopB, true, true);
        if(!route.routeNotFound()) return route;

        route = searchRoute(p1, shopA, p2, shopB, true, false);
        if(!route.routeNotFound()) return route;

        return searchRoute(p1, shopA, p2, shopB, false, false);
    }

    /**
     * A shop id of -1 means no shop is given. attachEndpoint then falls back to a POI's own shop
     * id, or to snapping onto the graph.
     */
    public SingleRoute getRoute(Point2D p1, int shopA, Point2D p2) {
        return getRoute(p1, shopA, p2, -1);
    }

    public SingleRoute getRoute(Point2D p1, Point2D p2) {
        return getRoute(p1, -1, p2, -1);
    }
	
	/**
     * 求出两个点间的最短路（并且根据strict决定是否按照楼层顺序进行计算）
     *
     * @param prohibitSkyway 禁止使用跨楼层的边
     */
    private SingleRoute searchRoute(
        Point2D p1, int shopA, //源点以及其是否限定于某个shop
        Point2D p2, int shopB, //目的点以及其是否限定于某个shop
        boolean strict, //True意味着严格，必须按顺序（可能导致找不到路）
        boolean prohibitSkyway //直接禁止上下楼
        ) {
        //构造路网图的顶点与边集合
        List<Point2D> graphVertices = new ArrayList<>();
        List<Line> graphEdges = new ArrayList<>();

        //装载现有路网图的所有顶点
        graphVertices.addAll(graphPoints);

        //取得源点与终点所在楼层
        int srcFloorId = p1.getFloorId();
        int dstFloorId = p2.getFloorId();
        //方向
        int direction = (floorIndex.get(srcFloorId) < floorIndex.get(dstFloorId)) ? 1 : -1;
        //根据已有路网图连通的Path->graphEdges
        for(Path p : graphPaths) {
            // direction is +1 when the destination floor sorts above the source floor, and -1
            // otherwise. A same-floor trip therefore gets -1.
            Point2D edgeP1 = p.getPoint1(), edgeP2 = p.getPoint2();

            // An edge starts with its own stored direction: positive allows only start to end,
            // negative allows only end to start, and zero allows both ways (see
            // bidirectionalEdges).
            int dir = p.getD();
            
            //如果是禁止上下楼，直接跳过跨越楼层的边
            if(prohibitSkyway && crossFloorPaths.contains(p)) continue;

            // Strict mode keeps only the same-floor edges on the source and destination floors, so
            // paths that wander through intermediate floors are cut out.
            if(strict) {
                //取得边的两端所在楼层
                int _f1 = edgeP1.getFloorId();
                int _f2 = edgeP2.getFloorId();

                //如果两端都在楼层内，但不是源点与目的点的楼层，则直接排除该边
                if (_f1 == _f2
                	&& _f1 != srcFloorId
                        && _f1 != dstFloorId)
                {
                	continue;
                }
                //如果是跨楼层的边，就更新方向信息
                if (_f1 != _f2) {
                    // A cross-floor edge is made one-way in the trip's direction. On an upward
                    // trip (direction 1), an edge from floor index 2 to 1 gets -1, so
                    // bidirectionalEdges keeps only its end-to-start copy, which also goes from 1
                    // to 2, that is, upward.
                    dir = (floorIndex.get(_f1) < floorIndex.get(_f2))
                        ? direction : -direction;
                }
            }
            //计算权值
            float edgeV = Math.abs(p.getV()) < 0.001
                ? estimateCost(edgeP1, edgeP2) : p.getV();
            //将边添加到路网图中
            graphEdges.add(new Line(edgeP1, edgeP2, p, edgeV, dir));
        }
                
        // The source is attached before the destination, and each attachment applies its edge
        // splits at once. A destination near the source can therefore snap onto a half-edge
        // created by the source.
        ArrayList<Insertion> insertions = new ArrayList<>();
        ArrayList<Line> branches = new ArrayList<>();
        //连接源点，以及可能得到的“店点”
        attachEndpoint(1, p1, shopA, graphVertices, graphEdges, insertions, branches);

        //连接目的点，以及可能得到的“店点”
        attachEndpoint(-1, p2, shopB, graphVertices, graphEdges, insertions, branches);

        //构建完整路网
        return buildRoute(p1, p2, graphVertices, graphEdges, insertions, branches);

    }               

    //将插入信息加入路网并求出p1到p2的最短路
    private SingleRoute buildRoute(Point2D p1, Point2D p2,
        List<Point2D> graphVertices, List<Line> graphEdges,
        List<Insertion> insertions, List<Line> branches) {
        // Branch lines and the links to snapped points are added only now, so neither endpoint's
        // planInsertion ever snaps onto the other's new link.
        graphEdges.addAll(branches);
        for(Insertion ins : insertions) {
            addInsertionLink(ins, graphVertices, graphEdges);
        }
        List<Line> allEdges = bidirectionalEdges(graphEdges);
        HashMap<Point2D, Float> distances = new HashMap<>();
        HashMap<Point2D, Point2D> previous = new HashMap<>();
        HashMap<Point2D, Line> edgeTo = new HashMap<>();
        // Here p2 is passed as the search target, unlike getRoutes, which passes null for a full
        // single-source search.
        ShortestPathSearch.search(p1, graphVertices, allEdges, p2, true, distances, previous, edgeTo);
        return new MultiRoute(distances, previous, edgeTo).getRoute(p2);
    }

    public MultiRoute getRoutes(Point2D source, Collection<? extends Point2D> destinations) {
        return getRoutes(source, -1, destinations);
    }

    //求出源点到多个目的点的最短路
    public MultiRoute getRoutes(Point2D source, int shopId, Collection<? extends Point2D> destinations) {
        ArrayList<Point2D> graphVertices = new ArrayList<>();
        List<Line> graphEdges = new ArrayList<>();
        // The multi-destination search works on the full graph: no strict floor filtering, no ban
        // on cross-floor paths, and each edge keeps its stored direction.
        loadGraph(graphVertices, graphEdges, graphPoints, graphPaths);

        ArrayList<Insertion> insertions = new ArrayList<>();
        ArrayList<Line> branches = new ArrayList<>();
        attachEndpoint(1, source, shopId, graphVertices, graphEdges, insertions, branches);
        for(Point2D destination : destinations) {
            // Destinations never use a shop's PONs. They only do so when a destination is itself a
            // POI, because attachEndpoint then takes its shop id.
            attachEndpoint(-1, destination, -1, graphVertices, graphEdges, insertions, branches);
        }

        graphEdges.addAll(branches);
        for(Insertion ins : insertions) {
            addInsertionLink(ins, graphVertices, graphEdges);
        }
        List<Line> allEdges = bidirectionalEdges(graphEdges);
        Map<Point2D, Float> distances = new HashMap<>();
        Map<Point2D, Point2D> previous = new HashMap<>();
        Map<Point2D, Line> edgeTo = new HashMap<>();
        ShortestPathSearch.search(source, graphVertices, allEdges, null, false, distances, previous, edgeTo);

        //只保留通往目的点的路径上的点
        HashSet<Point2D> unusedPoints = new HashSet<>(distances.keySet());
        // Pruning walks back from each destination and stops at the first point already claimed.
        // For example, with D1←A←B←S and D2←A, the first walk removes D1, A, B and S, and the
        // second removes only D2. Every point not claimed this way is dropped from all three maps.
        for(Point2D destination : destinations) {
            for(Point2D p = destination; p != null && unusedPoints.contains(p); p = previous.get(p)) {
                unusedPoints.remove(p);
            }
        }
        for(Point2D p : unusedPoints) {
            distances.remove(p);
            previous.remove(p);
            edgeTo.remove(p);
        }
        return new MultiRoute(distances, previous, edgeTo);
    }
    


/**
 * One route, stored destination-first: vertices.get(0) is the destination, and edges.get(i) joins
 * vertices i and i+1. An inner class, so it can call the outer manager's text helpers.
 */
public class SingleRoute {
        private List<Point2D> vertices;
        private List<Line> edges;
        private float distance;

        
        SingleRoute(List<Point2D> v, List<Line> e, float d) {
            vertices = v;
            edges = e;
            distance = d;
        }

        //判断是否路径没有找到
        public boolean routeNotFound() {
            // An unreachable destination comes back as a single vertex with no edges, which counts
            // as not found.
            return edges.isEmpty();
        }

        //返回是否可用
        public boolean isValid() {
            boolean vertexValid = vertices != null && !vertices.isEmpty();
            boolean edgeValid = edges != null && !edges.isEmpty();
            // A chain of n edges must have exactly n+1 vertices.
            boolean lengthValid = (vertices.size() == (edges.size()+1));

            if(!vertexValid || !edgeValid || !lengthValid) return false;


            for(int i = 0; i < edges.size(); i++) {
                Line e = edges.get(i);
                // Endpoints are compared by reference. Each edge must join its two neighbouring
                // vertices, in either orientation, using the same objects.
                boolean s2e = (e.startPoint == vertices.get(i)) && (e.endPoint == vertices.get(i+1));
                boolean e2s = (e.endPoint == vertices.get(i)) && (e.startPoint == vertices.get(i+1));
                if(!(s2e) && !(e2s)) return false;
            }


            return true;
        }

        //返回顶点
        public List<Point2D> getVertices() { return vertices; }


        //返回边的集合
        public List<Line> getEdges() { return edges; }
        

        //返回距离
        public float getDistance() { return distance; }
         

        //生成导航信息
        public List<NaviManager.NaviInfo> generateRouteInfo(Point2D position) {
            // Turns smaller than 0.5 radians, about 29 degrees, are treated as going straight on
            // and produce no instruction.
            final float MIN_ANGLE = 0.5f;

            NearestPoint np = getNearestPoint(position);
            // No segment of the route lies on the position's floor.
            if(np == null) return new ArrayList<>();
            Point2D nearestPoint = np.vertex;

            // np.vertex is the segment end with the lower index, so it lies nearer the
            // destination. Instructions start from there.
            int posIndex = vertices.indexOf(nearestPoint);

            if(posIndex < 0) return new ArrayList<>();

            ArrayList<Point2D> allVertices = new ArrayList<>();

            // The list starts at the position projected onto the route. Counting down from
            // posIndex to 0 then moves toward the destination, because vertices are stored
            // destination-first.
            allVertices.add(np.point);

            for(int i = posIndex; i >= 0; i--) {
                allVertices.add(vertices.get(i));
            }

            int vertexSize = allVertices.size();
            // With only the projected point and one vertex there is no step to describe, so the
            // list comes back empty.
            if(vertexSize <= 2) return new ArrayList<>();

        //按照顺序生成导航信息
        List<NaviManager.NaviInfo> allInfo = new ArrayList<>();
            int previous = 0;
            int current = 1;
            int after = 2;
            // Indices previous, current and after form a sliding window over allVertices. The loop
            // runs once for each vertex after the first.
            for(int i = 2; i <= vertexSize; i++) {
                Point2D pre = allVertices.get(previous);
                Point2D cur = allVertices.get(current);

                // On the last pass aft is null and the angle stays at Double.MAX_VALUE. The final
                // vertex therefore always produces an instruction.
                Point2D aft = (i == vertexSize)
                    ? null : allVertices.get(after);

                double angle = Double.MAX_VALUE;
                boolean isOneLine = false;
                
                if(aft != null) {
                    boolean z1 = pre.getFloorId() == cur.getFloorId();
                    boolean z2 = pre.getFloorId() == aft.getFloorId();
                    boolean sameFloor = z1 && z2;
                    if(sameFloor) {
                        float v1x = cur.getX() - pre.getX();
                        float v1y = cur.getY() - pre.getY();

                        float v2x = aft.getX() - cur.getX();
                        float v2y = aft.getY() - cur.getY();
                        //计算角度偏移量
                        double d1 = Math.atan2(v1y, v1x),
                            d2 = Math.atan2(v2y, v2x);
                        // The heading change is brought into (-π, π]. For example, d1=3.0 and
                        // d2=-3.0 give -6.0, since Java's % keeps the sign. Adding 2π gives 0.283,
                        // which is under MIN_ANGLE and counts as straight.
                        angle = (d2 - d1) % (Math.PI * 2);
                        if(angle < 0) angle += Math.PI * 2;
                        if(angle > Math.PI) angle -= Math.PI * 2;

                        isOneLine = Math.abs(angle) < MIN_ANGLE;
                    }
                }



                //生成规则的导航信息
                if(isOneLine == false) {
                    // Points on different floors leave the angle at MAX_VALUE, so every floor
                    // change produces an instruction worded from the two floors' indices.
                    NaviManager.NaviInfo ni = new NaviManager.NaviInfo();
                    StringBuilder resultSB = new StringBuilder();
                    
                    resultSB.append(generateDirectionInfo(angle, pre.getFloorId(), cur.getFloorId()));
                    resultSB.append(", ").append(generateLocationInfo(cur.getX(), cur.getY(), cur.getFloorId()));
                    ni.text = resultSB.toString();

                    allInfo.add(ni);
                    // previous moves only after an instruction is emitted. A run of nearly
                    // collinear vertices is then measured from the last turn, not from each small
                    // step.
                    previous = current;
                }
                current++;
                after++;
            }
            return allInfo;
        }

        //返回给定点最近点的坐标与点对
        public NearestPoint getNearestPoint(Point2D position) {
            // Projects the position onto every route segment whose two ends are both on the
            // position's floor, and keeps the closest projection.
            int floorId = position.getFloorId();
            Point2D nearestPoint = new Point2D();
            nearestPoint.setFloorId(floorId);
            float[] nearestPointFloatInfo = new float[4];
            float minDistance = Float.MAX_VALUE;
            float minW = -1.0f;

            Point2D p0 = null;
            for(int i = 0; i < vertices.size() - 1; i++) {
                Point2D pA = vertices.get(i),
                    pB = vertices.get(i+1);

                //两个端点必须相符与目前信息的楼层
                boolean s1 = floorId == pA.getFloorId();
                boolean s2 = floorId == pB.getFloorId();
                if(!s1 || !s2) continue;

                //计算最近值
                Line.calculatePoint(nearestPointFloatInfo, position, pA, pB);

                //获得更小的值
                if(nearestPointFloatInfo[2] < minDistance) {
                    // calculatePoint fills the array as x, y, distance and a fourth value. Only
                    // the distance is compared here, and ties keep the earlier segment.
                    minDistance = nearestPointFloatInfo[2];
                    p0 = pA;
                    minW = nearestPointFloatInfo[3];

                    nearestPoint.setX(nearestPointFloatInfo[0]);
                    nearestPoint.setY(nearestPointFloatInfo[1]);
                }

            }

            //如果没有找到，则直接返回空结果
            if(p0 == null) return null;

            // Returns null when no segment lies entirely on the position's floor.
            return new NearestPoint(p0, 1.0f - minW, nearestPoint, minDistance);
        }

        /**
         * vertex is the lower-index end of the closest segment, point is the projected position,
         * and distance is its distance from the queried position.
         */
        public final class NearestPoint {
            public Point2D vertex;
            public Point2D point;
            public float distance;

            public NearestPoint(Point2D vertex, float w, final Point2D point, float distance) {
                this.vertex = vertex;
                this.point = point;
                this.distance = distance;
            }
        }


    }

/**
 * Holds the predecessor maps from one search. Any destination can be turned into a SingleRoute
 * from them, without searching again.
 */
public class MultiRoute {
        private Map<Point2D,Float> distances;
        private Map<Point2D,Point2D> previous;
        private Map<Point2D, Line> edgeTo;

        MultiRoute(Map<Point2D,Float> ds, Map<Point2D,Point2D> ps, Map<Point2D, Line> es) {
            distances = ds;
            previous = ps;
            edgeTo = es;
        }

        //当前总是返回true
        public boolean isValid(Point2D destination, Collection<Point2D> totalDestinations) {
            return true;
        }

        //返回某一对路径
        public SingleRoute getRoute(Point2D destination) {
            //取得s->targetPoint的最短路
            List<Point2D> ps = new ArrayList<>();
            List<Line> es = new ArrayList<>();

            //构造对应的vertices与edges集合
            Point2D p = destination;
            // The walk follows previous links until the source, which has no predecessor. An
            // unreached destination yields only itself and no edges.
            while(p != null) {
                ps.add(p);
                Line e = edgeTo.get(p);
                if(e != null) es.add(e);
                p = previous.get(p);
            }

            //取得距离
            Float distVal = distances.get(destination);
            // Unreached destinations report 1e9 as their distance.
            float distFl = distVal == null ? 1000000000.0f : distVal;

            return new SingleRoute(ps, es, distFl);
        }

        /**
         * Returns the map's live values view, one incoming edge per reached point.
         */
        public Collection<Line> getAllEdges() { return edgeTo.values(); }

        public Map<Point2D,Float> getDistances() { return distances; }

    }
    
    //在shopId条件下对p进行连接处理
    private void attachEndpoint(
        int direction, Point2D p, int shopId,
        List<Point2D> graphVertices, List<Line> graphEdges,
        List<Insertion> allInsertion,
        //shop内部的线
        List<Line> branchLines) {
        //如果直接给定的门店序号无效，就尝试通过类型取门店
        if(shopId < 0 && p instanceof POI) {
            // Without a valid shop id, a POI uses its own shop's PONs.
            shopId = ((POI)(p)).getShopId();
        }
        //得到相对应的shop中的所有PON
        List<PON> ponsInShop = ponsByShop.get(shopId);
        
        //如果没有对应的shop，则使用最近点的算法（进行输入的点与现存的POP的连接）
        if(ponsInShop == null) {
            // When the shop has no PONs, the point snaps directly onto the nearest graph node or
            // edge.
            Insertion insertionResult = planInsertion(p, graphVertices, graphEdges, direction);
            allInsertion.add(insertionResult);
            applyInsertion(insertionResult, graphVertices, graphEdges);
            return;
        }

        //遍历当前shop中的所有PON
        for(PON pon : ponsInShop) {
            //将pon视为一个POP，并取得其对应的最近插入信息
            Insertion insertionResult = planInsertion(pon, graphVertices, graphEdges, direction);
            // Splits are applied at once, so each later PON of the same shop plans against the
            // edges already split.
            applyInsertion(insertionResult, graphVertices, graphEdges);
            // The branch from p to each PON carries the endpoint's direction. For a source (+1),
            // only p→PON survives bidirectionalEdges; for a destination (-1), only PON→p survives,
            // so a route never passes through an endpoint.
            allInsertion.add(insertionResult);

            //由p到pon进行连接
            branchLines.add(new Line(p, pon, null, estimateCost(p, pon), direction));
        }

        // p is added only once, after all its PON branches. In the snapping case it enters through
        // addInsertionLink instead.
        graphVertices.add(p);
    }

    
     //将edges双向化处理，即每条边的两个Point端点交换后+权值形成新的边
    private static List<Line> bidirectionalEdges(List<Line> forward) {
        // A direction of 0 yields both orientations, +1 only start to end, and -1 only end to
        // start. For example, two input lines with directions 0 and -1 give three output lines.
        List<Line> result = new ArrayList<>(forward.size() << 1);
        for(Line e : forward) {
            if(e.direction >= 0) result.add(new Line(e.startPoint, e.endPoint, e.path, e.value, e.direction));
            if(e.direction <= 0) result.add(new Line(e.endPoint, e.startPoint, e.path, e.value, e.direction));
        }
        return result;
    }




    /**
     * Clears both lists and refills them from the shared sets. Paths with a stored value near zero
     * are weighted by estimateCost instead.
     */
    private void loadGraph(List<Point2D> vertices, List<Line> edges, Collection<POP> allPops, Collection<Path> allPaths) {
        vertices.clear();
        edges.clear();
        vertices.addAll(allPops);
        for(Path p : allPaths) {
            float weight = Math.abs(p.getV()) < 0.001
                ? estimateCost(p.getPoint1(), p.getPoint2()) : p.getV();
            Line e = new Line(p.getPoint1(), p.getPoint2(), p, weight, p.getD());
            edges.add(e);
        }
    }

    /**
     * Plan for attaching oldPoint to shopPoint, which is either an existing node or a new
     * projection point. When splitEdge is set, originalEdge is replaced by splitLeft and
     * splitRight.
     */
    final class Insertion {
        public Point2D oldPoint;
        public boolean splitEdge;
        public Line newLine;
        public Point2D shopPoint;
        public Line originalEdge;
        public Line splitLeft;
        public Line splitRight;

        private Insertion() {}
    }
    //如果插入点位于边上，则将原边拆分为两段
    private static void applyInsertion(Insertion ins, List<Point2D> graphVertices, List<Line> graphEdges) {
        // Replaces the split edge with its two halves and registers the new projection point as a
        // vertex. Snaps to an existing node change nothing here.
        if(ins.splitEdge) {
            graphEdges.remove(ins.originalEdge);
            graphEdges.add(ins.splitLeft);
            graphEdges.add(ins.splitRight);
            graphVertices.add(ins.shopPoint);
        }
    }

    /**
     * Adds the attached point and its link. This is deferred to buildRoute/getRoutes so that other
     * endpoints cannot snap onto these links.
     */
    private static void addInsertionLink(Insertion ins, List<Point2D> graphVertices, List<Line> graphEdges) {
        graphVertices.add(ins.oldPoint);
        graphEdges.add(ins.newLine);
    }


    /**
     *
     * 规划出给定插入结点与已有路网的插入计划
     * 即（1）根据当前路网已有结点（2）或边的某个位置
     */
    private Insertion planInsertion(
        Point2D p, List<Point2D> graphVertices, List<Line> graphEdges, int direction) {
        // Only edges that lie on p's floor are candidates. The cheapest of these wins: the start
        // point, the end point, or an interior projection that would split the edge.
        float minEstimatedCost = 1000000000;
        Point2D insertedPoint = null;
        boolean splitEdge = false;
        Line originalEdge = null;

        //取得所有的边与点在哪些可能插入的结点中进行选择
        for(Line e : graphEdges) {
            if((p == null) || (e == null)
                || (e.startPoint == null) || (e.endPoint == null)) continue;

            boolean s1 = p.getFloorId() == e.startPoint.getFloorId();
            boolean s2 = e.startPoint.getFloorId() == e.endPoint.getFloorId();
            //只考虑与结点相同楼层的Path
            if(!s1 || !s2) continue;

            //计算最近点
            float r = Line.findNearestPoint(p, e);

            //情况1 + r>0.999
            if(r > 0.999) {
                // The interpolation below uses pA*r + pB*(1-r), so r near 1 means the projection
                // lies at the start point and r near 0 at the end point.
                float cost = estimateCost(e.startPoint, p);
                if(cost < minEstimatedCost) {
                    //更新重要信息
                    minEstimatedCost = cost;
                    insertedPoint = e.startPoint;
                    splitEdge = false;
                }
            }

            //情况2：+ r<0.001
            else if(r < 0.001) {
                float cost = estimateCost(e.endPoint, p);
                if(cost < minEstimatedCost) {
                    //更新重要信息
                    minEstimatedCost = cost;
                    insertedPoint = e.endPoint;
                    splitEdge = false;
                }
            }

            //计算与当前边的投影点，将此对应结点作为备选插入点
            else {
            //根据比例插值得到点
                Point2D pA = e.startPoint, pB = e.endPoint;
                
                //计算方程
                float r1 = r, r2 = 1.0f - r;

                // For example, r=0.25 on an edge from (0,0) to (8,0) puts pT at (6,0), a quarter
                // of the way from the end.
                Point2D pT = new Point2D();
                pT.setX((pA.getX() * r1 + pB.getX() * r2));
                pT.setY((pA.getY() * r1 + pB.getY() * r2));
                pT.setFloorId(pA.getFloorId());

                //计算距离
                float cost = estimateCost(pT, p);
                if(cost < minEstimatedCost) {
                    //更新重要信息
                    minEstimatedCost = cost;
                    insertedPoint = pT;
                    splitEdge = true;
                    originalEdge = e;
                }
            }
        }

        //【由给定点在己有点集中寻找最近的点，只要两者在一层，就参与计算】
        if(insertedPoint == null) {
            // Plain nodes are tried only when no edge on p's floor was usable. Any same-floor
            // vertex is then a candidate.
            for(Point2D tp : graphVertices) {
                boolean sf = (p != null) && (tp != null)
                    && (p.getFloorId() == tp.getFloorId());

                if(!sf) continue;

                //计算距离，看是否需要替换
                float d = estimateCost(tp, p);
                if(d < minEstimatedCost){
                    minEstimatedCost = d;
                    insertedPoint = tp;
                    splitEdge = false;
                }
            }
        }

        Insertion insertion = new Insertion();
        insertion.splitEdge = splitEdge;
        insertion.shopPoint = insertedPoint;
        // The link carries the endpoint's direction: p→shopPoint for a source and shopPoint→p for
        // a destination.
        insertion.newLine = new Line(p, insertedPoint, null, minEstimatedCost, direction);
        insertion.oldPoint = p;
        //如果split是真的，那么就把原来大的边分开
        if(splitEdge) {
            insertion.shopPoint.setFloorId(p.getFloorId());
            insertion.originalEdge = originalEdge;
            float w1 = estimateCost(insertedPoint, originalEdge.startPoint);
            float w2 = estimateCost(insertedPoint, originalEdge.endPoint);

            float v1, v2;
            // The edge's value is shared in proportion to distance. For value 10, w1=3 and w2=7,
            // the halves get 3 and 7. When both ends nearly coincide with the split point, both
            // halves get 0.
            if(w1 + w2 < 0.01f ) {
                v1 = v2 = 0;
            } else {
                v1 = originalEdge.value * w1 / (w1 + w2);
                v2 = originalEdge.value * w2 / (w1 + w2);
            }

            insertion.splitLeft = new Line(
                originalEdge.startPoint, insertedPoint, null, v1, originalEdge.direction);

            insertion.splitRight = new Line(
                insertedPoint, originalEdge.endPoint, null, v2, originalEdge.direction);
        }

        return insertion;
    }
    
    //根据两点距离估算值
    private float estimateCost(Point2D from, Point2D to) {
        // This is Euclidean length plus 15 per floor-index step, divided by distanceScale. With
        // ratio 2 (scale 1), points 3 and 4 apart on one floor cost 5; the same points one floor
        // apart cost 20.
        float dx = from.getX() - to.getX();
        float dy = from.getY() - to.getY();

        //取得floorId对应楼层的索引
        int fromFloorIndex = floorIndex.get(from.getFloorId());
        int toFloorIndex = floorIndex.get(to.getFloorId());
        //计算距离与楼层电梯的预估数值
        float distB = (float)Math.sqrt(dx * dx + dy *dy)
        + Math.abs(fromFloorIndex-toFloorIndex)*15.0f;

        //获得当前估价的实际距离
        return distB / distanceScale;
    }

    //根据值获得本地化文本数据
    public static String getActualDistanceString(float distance) {
        // Distance is read as seconds here. Values over 10000 are reported as unreachable, values
        // over an hour as hours and minutes, values over two minutes as whole minutes, and a
        // minute or less as seconds.
        int HOUR =  3600;
        // Worked values: 3725 gives "1小时2分钟", 150 gives "2分钟", 90 gives "1分30秒", and 45 gives
        // "45秒". Because the thresholds are strict, exactly 60 gives "60秒" and exactly 3600 gives
        // "60分钟".
        int hr = (int)(distance / HOUR);
        int min = (int)((distance % HOUR) / 60);
        int sec = (int)(distance % 60);
        
        if (distance > 10000)
        {
        return "无法到达";
        }
        else if(distance > HOUR) {
            return String.format("%d小时%d分钟", hr, min);
        } else if(distance > 60 * 2) {
            return String.format("%d分钟", min);
        } else if(distance > 60) {
            return String.format("%d分%d秒", min, sec);
        } else {
            return String.format("%d秒", (int) distance);
        }
    }
    //根据根据坐标位置和楼层号算出属于哪个店铺
    public Shop getShopByLocationShopLevel(float xPosition, float yPosition, int floorLevel)
    {
        // Floors are matched by level, not by id, and the first match in map order is used. The
        // result is the shop of the nearest POI, with no check that the point lies inside that
        // shop.
        for(Floor currentFloor : mall.getL().values())
        {
            if(currentFloor.getLevel() == floorLevel)
            {
                POI nearestPoi = findNearestPoi(xPosition, yPosition, currentFloor.getId());
                return nearestPoi == null ? null : currentFloor.getG().get(nearestPoi.getShopId());
            }   
        }

        return null;
    }
    //判断某个店铺是否包含某坐标位置
    public boolean isInShop(Shop shop, float xPosition, float yPosition)
    {
    	// Containment is decided by the shop's ShopShape polygon.
    	if(shop == null) return false;
    	
        ShopShape floorShopShape = new ShopShape(shop);
        return floorShopShape.pointInside(xPosition, yPosition);
    }
    
     //根据偏转角度、(上一节点)楼层号、(即将出现的)楼层号算出方向信息（原点为上一节点）
    public String generateDirectionInfo(double deltaAngle, int previousLayerId, int afterLayerId) {
        // Floor ids missing from floorIndex become -1. Floor change takes priority over the turn
        // angle.
        Integer A = floorIndex.get(previousLayerId);
        Integer B = floorIndex.get(afterLayerId);
        int aIndex = (A != null) ? A : -1;
        int bIndex = (B != null) ? B : -1;

        //如果A、B所在楼层不同
        if(aIndex != bIndex) {
            // A step of one floor gives plain up/down text. Larger steps name the target floor.
            if(aIndex - bIndex == 1) return "下楼";
            else if(aIndex - bIndex == -1) return "上楼";
            else if(aIndex > bIndex)
           {
                return String.format("下%s", mall.getL().get(afterLayerId).getNm());
           }
            else if(aIndex < bIndex)
           {
                return String.format("上%s", mall.getL().get(afterLayerId).getNm());
            }
        }

        String finalResult = "";
        // Angle bands in radians are (-0.5, 0.5), (0.5, 2) and (-2, -0.5). Everything else,
        // including exactly ±0.5, values of 2 or more and MAX_VALUE, falls through to the final
        // case.
        if(-0.5 < deltaAngle && deltaAngle < 0.5) {
            finalResult = "向前";
        }
        else if(0.5 < deltaAngle && deltaAngle < 2) {
            finalResult = "向右";
        }
        else if(-2 < deltaAngle && deltaAngle < -0.5) {
            finalResult = "向左";
        }
        else finalResult = "向后";

        return finalResult;
    }   

 //获取最近店铺
    public String getNearestShopByPose(Point2D position)
    {
        // Returns the name of the nearest POI's shop on the position's floor, or "" when there is
        // no POI or shop.
        Floor floor = mall.getL().get(position.getFloorId());
        POI poi = findNearestPoi(position.getX(), position.getY(), position.getFloorId());
        Shop shop = poi == null ? null : floor.getG().get(poi.getShopId());
        if(shop != null)
        {
            return shop.getNm();
        }
        return "";
    } 
    
   //根据位置生成定位信息（店内或附近）
    public String generateLocationInfo
    (float xPosition, float yPosition, int floorId) {
        // The suffix is 店内 when the point lies inside the nearest shop's shape, and 附近 otherwise.
        Floor preferFloor = mall.getL().get(floorId);
        //找到离给定位置最近的POI
        POI nearestPoi = findNearestPoi(xPosition, yPosition, floorId);
        Shop nearestShop = nearestPoi == null ? null : preferFloor.getG().get(nearestPoi.getShopId());
        if(nearestShop != null)
        {
            if(isInShop(nearestShop, xPosition, yPosition))
            {
                return nearestShop.getNm() + "店内";
            }

            return nearestShop.getNm() + "附近";
        }

        return "";
    }
    
    //查找某坐标位置最近的POI
    private POI findNearestPoi
    (float xPosition, float yPosition, int floorId){
        // Uses Euclidean distance, and ties keep the first POI seen. Returns null when the floor
        // has no POIs.
        Floor floor = mall.getL().get(floorId);
        POI nearestPoi = null;
        float distance = Float.MAX_VALUE;
        //遍历当前楼层所有POI
        for(POI poi : floor.getPois().values()) {
            //找到离给定位置最近的POI
            double currentDistance = Math.hypot(xPosition - poi.getX(), yPosition - poi.getY());
            if(currentDistance < distance) {
                nearestPoi = poi;
                distance = (float) currentDistance;
            }
        }
        return nearestPoi;
    }
    
}
