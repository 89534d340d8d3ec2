/*
 * idsnative_l: the native locating library behind com.renronor.nati.locate.cimpl.LocateNative.
 *
 * Signal model: log-distance path loss, d = 10 ^ ((factor - rssi) / (10 * n)), where factor is
 * the beacon's RSSI at one metre, so r2d(p, p) == 1; d2r is its rounded inverse.
 *
 * Locating: the target records are matched to the mall's POS beacons (power through
 * LocateMgr.getPosPower) and ordered by distance. The floor is the nearest beacon's floor, or
 * currFloorId when allowFloorAutoSwitch is off (only that floor's beacons count then); the fix
 * lies on that floor's paths between its two nearest beacons (the path whose fit point best agrees
 * with the distances of up to three beacons), with the geometry of GeometryLibJref. One beacon, a
 * floor without paths, or LocateMode.POINT gives a fix at the nearest beacon. The beacons, POPs and
 * paths of the mall are kept between calls until nreset or another mall.
 */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdlib.h>

#define PATH_LOSS_EXPONENT 2.0
#define MAX_STARS 3
#define MODE_POINT 2
#define MODE_PATH_PURE 3

#define PKG "com/renronor/"
#define MODE_SIG "L" PKG "nati/locate/LocateParam$LocateMode;"
#define POSRSSI_SIG "L" PKG "nati/locate/LocateMgr$PosRSSI;"

typedef struct { jobject pos; jlong sn; int floor; double x, y; } Star;
typedef struct { int id, floor; double x, y; } Pop;
typedef struct { jobject path; int id, floor; double sx, sy, ex, ey; } Way;
typedef struct { int star, order; jobject rec; double d; } Cand;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jweak mallRef = NULL;
static Star *stars = NULL;
static int starCount = 0;
static Way *ways = NULL;
static int wayCount = 0;
static double ratio = 1;

/* ---------- signal model ---------- */

static double r2d(int rssi, int factor) {
	return pow(10.0, (factor - rssi) / (10.0 * PATH_LOSS_EXPONENT));
}

static int d2r(double d, int factor) {
	if (!(d > 1e-3)) d = 1e-3;
	if (d > 1e9) d = 1e9;
	return (int) lround(factor - 10.0 * PATH_LOSS_EXPONENT * log10(d));
}

/* ---------- geometry, as GeometryLibJref ---------- */

static double distance(double x1, double y1, double x2, double y2) {
	return sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
}

static double sq(double v) {
	return v * v;
}

static int doubleEquals(double d1, double d2) {
	return fabs(d1 - d2) < 1e-4f;
}

static double clampTo(double x1, double x2, double x) {
	return fmin(fmax(x, fmin(x1, x2)), fmax(x1, x2));
}

static void lineParameter(double x1, double y1, double x2, double y2, double r[3]) {
	r[0] = y2 - y1;
	r[1] = x1 - x2;
	r[2] = (x2 - x1) * y1 - r[0] * x1;
}

static int lineIntersection(const double l1[3], const double l2[3], double r[2]) {
	double d = l1[0] * l2[1] - l2[0] * l1[1];
	if (doubleEquals(d, 0)) return 0;
	r[0] = (l2[2] * l1[1] - l1[2] * l2[1]) / d;
	r[1] = (l1[2] * l2[0] - l2[2] * l1[0]) / d;
	return 1;
}

/* nearest point {x, y, distance} on segment (x1,y1)-(a,b) to (c,d) */
static void pointToLine(double x1, double y1, double a, double b, double c, double d, double xy[3]) {
	double l12 = distance(x1, y1, a, b), l13 = distance(x1, y1, c, d), l23 = distance(a, b, c, d);
	if (l23 + l13 == l12) {
		xy[0] = c; xy[1] = d; xy[2] = 0;
	} else if (l12 <= 1e-06 || l23 * l23 >= l12 * l12 + l13 * l13) {
		xy[0] = x1; xy[1] = y1; xy[2] = l13;
	} else if (l13 * l13 >= l12 * l12 + l23 * l23) {
		xy[0] = a; xy[1] = b; xy[2] = l23;
	} else {
		double s = (l12 + l13 + l23) / 2, d1 = b - y1, d2 = x1 - a, d3 = a * y1 - x1 * b;
		xy[2] = 2 * sqrt(s * (s - l12) * (s - l13) * (s - l23)) / l12;
		xy[0] = (d2 * d2 * c - d1 * d2 * d - d1 * d3) / (d1 * d1 + d2 * d2);
		xy[1] = (-d1 * d2 * c + d1 * d1 * d - d2 * d3) / (d1 * d1 + d2 * d2);
	}
}

/* the point on path (sx,sy)-(ex,ey) whose distances to (x1,y1), (x2,y2) best fit r1 : r2 */
static void pointOnPathFitPos(double x1, double y1, double r1, double x2, double y2, double r2,
		double sx, double sy, double ex, double ey, int pathOnly, float out[2]) {
	if (doubleEquals(r1, r2)) {
		/* equal ratio: intersect the path with the perpendicular bisector */
		double p[3], bisector[3], xy[2];
		lineParameter(sx, sy, ex, ey, p);
		bisector[0] = x1 - x2;
		bisector[1] = y1 - y2;
		bisector[2] = (x2 * x2 + y2 * y2 - x1 * x1 - y1 * y1) / 2;
		if (!lineIntersection(bisector, p, xy)) {
			lineParameter(x1, y1, x2, y2, bisector);
			if (!lineIntersection(bisector, p, xy)) {
				out[0] = (float) ((sx + ex) / 2);
				out[1] = (float) ((sy + ey) / 2);
				return;
			}
		}
		out[0] = (float) clampTo(sx, ex, xy[0]);
		out[1] = (float) clampTo(sy, ey, xy[1]);
		return;
	}

	/* Apollonius circle through the internal and external division points */
	double x1r = (r1 * x2 + r2 * x1) / (r1 + r2), y1r = (r1 * y2 + r2 * y1) / (r1 + r2);
	double x2r = (r1 * x2 - r2 * x1) / (r1 - r2), y2r = (r1 * y2 - r2 * y1) / (r1 - r2);
	double cx = (x1r + x2r) / 2, cy = (y1r + y2r) / 2;
	double radiusSqr = (sq(x1r - x2r) + sq(y1r - y2r)) / 4;
	double lx = ex - sx, ly = ey - sy, ox = cx - sx, oy = cy - sy;
	double a = lx * lx + ly * ly, halfB = ox * lx + oy * ly, c = ox * ox + oy * oy - radiusSqr;
	double x = halfB / a, determinant = x * x - c / a;
	if (determinant < 0) {
		double rt[3];
		pointToLine(sx, sy, ex, ey, x1r, y1r, rt);
		out[0] = (float) rt[0];
		out[1] = (float) rt[1];
		return;
	}
	double dSqrt = sqrt(determinant), t1 = -x + dSqrt, t2 = -x - dSqrt;
	double X1 = sx - t1 * lx, Y1 = sy - t1 * ly, X2 = sx - t2 * lx, Y2 = sy - t2 * ly;
	float p1x = (float) clampTo(sx, ex, X1), p1y = (float) clampTo(sy, ey, Y1);
	float p2x = (float) clampTo(sx, ex, X2), p2y = (float) clampTo(sy, ey, Y2);
	int first;
	if (determinant == 0 || (p1x == X1 && p2x != X2)) {
		first = 1;
	} else if (p1x != X1 && p2x == X2) {
		first = 0;
	} else {
		double d1 = distance(x1, y1, x2, y2);
		double px = distance(p1x, p1y, x1, y1), py = distance(p1x, p1y, x2, y2);
		double dx = distance(p2x, p2y, x1, y1), dy = distance(p2x, p2y, x2, y2);
		double sqr1 = sq(px - r1) + sq(py - r2), sum1 = px + py;
		double sqr2 = sq(dx - r1) + sq(dy - r2), sum2 = dx + dy;
		if (pathOnly)
			first = sum1 < sum2;
		else if (sqr1 < sqr2)
			first = sum1 <= sum2 || sum1 <= d1 * 2;
		else
			first = !(sum2 <= sum1 || sum2 <= d1 * 2);
	}
	out[0] = first ? p1x : p2x;
	out[1] = first ? p1y : p2y;
}

/* ---------- JNI helpers: each does nothing once an exception is pending ---------- */

static jmethodID method(JNIEnv *env, jobject obj, const char *name, const char *sig) {
	jclass cls;
	jmethodID id;
	if (obj == NULL || (*env)->ExceptionCheck(env)) return NULL;
	cls = (*env)->GetObjectClass(env, obj);
	id = (*env)->GetMethodID(env, cls, name, sig);
	(*env)->DeleteLocalRef(env, cls);
	return id;
}

static jobject callObj(JNIEnv *env, jobject obj, const char *name, const char *sig, const jvalue *args) {
	jmethodID id = method(env, obj, name, sig);
	return id ? (*env)->CallObjectMethodA(env, obj, id, args) : NULL;
}

static jint callInt(JNIEnv *env, jobject obj, const char *name) {
	jmethodID id = method(env, obj, name, "()I");
	return id ? (*env)->CallIntMethod(env, obj, id) : 0;
}

static jfloat callFloat(JNIEnv *env, jobject obj, const char *name) {
	jmethodID id = method(env, obj, name, "()F");
	return id ? (*env)->CallFloatMethod(env, obj, id) : 0;
}

static void callVoid(JNIEnv *env, jobject obj, const char *name, const char *sig, jvalue arg) {
	jmethodID id = method(env, obj, name, sig);
	if (id) (*env)->CallVoidMethodA(env, obj, id, &arg);
}

static void setField(JNIEnv *env, jobject obj, const char *name, const char *sig, jobject value) {
	jclass cls;
	jfieldID id;
	if (obj == NULL || (*env)->ExceptionCheck(env)) return;
	cls = (*env)->GetObjectClass(env, obj);
	id = (*env)->GetFieldID(env, cls, name, sig);
	if (id) (*env)->SetObjectField(env, obj, id, value);
	(*env)->DeleteLocalRef(env, cls);
}

static jobject getField(JNIEnv *env, jobject obj, jclass cls, const char *name, const char *sig) {
	jfieldID id = (*env)->ExceptionCheck(env) ? NULL : (*env)->GetFieldID(env, cls, name, sig);
	return id ? (*env)->GetObjectField(env, obj, id) : NULL;
}

/* the values of a java.util.Map as an array, or NULL */
static jobjectArray mapValues(JNIEnv *env, jobject map) {
	jobject values = callObj(env, map, "values", "()Ljava/util/Collection;", NULL);
	return (jobjectArray) callObj(env, values, "toArray", "()[Ljava/lang/Object;", NULL);
}

static jsize length(JNIEnv *env, jarray array) {
	return array == NULL || (*env)->ExceptionCheck(env) ? 0 : (*env)->GetArrayLength(env, array);
}

/* ---------- the mall kept between calls ---------- */

static void clearMall(JNIEnv *env) {
	int i;
	for (i = 0; i < starCount; i++) (*env)->DeleteGlobalRef(env, stars[i].pos);
	for (i = 0; i < wayCount; i++) (*env)->DeleteGlobalRef(env, ways[i].path);
	free(stars);
	free(ways);
	stars = NULL;
	ways = NULL;
	starCount = wayCount = 0;
	if (mallRef != NULL) (*env)->DeleteWeakGlobalRef(env, mallRef);
	mallRef = NULL;
	ratio = 1;
}

static void loadMall(JNIEnv *env, jobject mall) {
	Pop *pops = NULL;
	int popCount = 0, i, j, k;
	jobject r;
	jobjectArray floors, paths;
	clearMall(env);
	if ((*env)->PushLocalFrame(env, 16) != 0) return;
	r = callObj(env, mall, "getRatio", "()Ljava/lang/Float;", NULL);
	ratio = r != NULL ? callFloat(env, r, "floatValue") : 1;
	if (!(ratio > 0)) ratio = 1;

	floors = mapValues(env, callObj(env, mall, "getL", "()Ljava/util/Map;", NULL));
	for (i = 0; i < length(env, floors); i++) {
		if ((*env)->PushLocalFrame(env, 16) != 0) break;
		jobject floor = (*env)->GetObjectArrayElement(env, floors, i);
		int floorId = callInt(env, floor, "getId");
		jobjectArray poss = mapValues(env, callObj(env, floor, "getPoss", "()Ljava/util/Map;", NULL));
		jobjectArray pps = mapValues(env, callObj(env, floor, "getPops", "()Ljava/util/Map;", NULL));
		jsize n = length(env, poss), m = length(env, pps);
		stars = realloc(stars, (starCount + n + 1) * sizeof(Star));
		pops = realloc(pops, (popCount + m + 1) * sizeof(Pop));
		for (j = 0; j < n; j++) {
			jobject pos = (*env)->GetObjectArrayElement(env, poss, j);
			jmethodID sn = method(env, pos, "getStarSn", "()J");
			if (sn == NULL) break;
			Star *s = &stars[starCount++];
			s->pos = (*env)->NewGlobalRef(env, pos);
			s->sn = (*env)->CallLongMethod(env, pos, sn);
			s->floor = floorId;
			s->x = callFloat(env, pos, "getX");
			s->y = callFloat(env, pos, "getY");
			(*env)->DeleteLocalRef(env, pos);
		}
		for (j = 0; j < m; j++) {
			jobject pop = (*env)->GetObjectArrayElement(env, pps, j);
			Pop *p = &pops[popCount++];
			p->id = callInt(env, pop, "getId");
			p->floor = floorId;
			p->x = callFloat(env, pop, "getX");
			p->y = callFloat(env, pop, "getY");
			(*env)->DeleteLocalRef(env, pop);
		}
		(*env)->PopLocalFrame(env, NULL);
	}

	paths = mapValues(env, callObj(env, mall, "getPs", "()Ljava/util/Map;", NULL));
	ways = malloc((length(env, paths) + 1) * sizeof(Way));
	for (i = 0; i < length(env, paths); i++) {
		jobject path = (*env)->GetObjectArrayElement(env, paths, i);
		int p1 = callInt(env, path, "getP1"), p2 = callInt(env, path, "getP2");
		Pop *a = NULL, *b = NULL;
		for (k = 0; k < popCount; k++) {
			if (a == NULL && pops[k].id == p1) a = &pops[k];
			if (b == NULL && pops[k].id == p2) b = &pops[k];
		}
		/* paths between floors (stairs, lifts) carry no fix */
		if (a != NULL && b != NULL && a->floor == b->floor && !(*env)->ExceptionCheck(env)) {
			Way *w = &ways[wayCount++];
			w->path = (*env)->NewGlobalRef(env, path);
			w->id = callInt(env, path, "getId");
			w->floor = a->floor;
			w->sx = a->x; w->sy = a->y; w->ex = b->x; w->ey = b->y;
		}
		(*env)->DeleteLocalRef(env, path);
	}
	free(pops);
	(*env)->PopLocalFrame(env, NULL);
	if ((*env)->ExceptionCheck(env))
		clearMall(env);
	else
		mallRef = (*env)->NewWeakGlobalRef(env, mall);
}

/* ---------- locate ---------- */

static int byDistance(const void *a, const void *b) {
	const Cand *c1 = a, *c2 = b;
	if (c1->d != c2->d) return c1->d < c2->d ? -1 : 1;
	return c1->order - c2->order;
}

static jobject newObject(JNIEnv *env, const char *className) {
	jclass cls = (*env)->ExceptionCheck(env) ? NULL : (*env)->FindClass(env, className);
	jmethodID init = cls ? (*env)->GetMethodID(env, cls, "<init>", "()V") : NULL;
	return init ? (*env)->NewObject(env, cls, init) : NULL;
}

static jobject posRssi(JNIEnv *env, const Cand *c) {
	jobject result;
	if (c == NULL) return NULL;
	result = newObject(env, PKG "nati/locate/LocateMgr$PosRSSI");
	setField(env, result, "pos", "L" PKG "model/map/POS;", stars[c->star].pos);
	setField(env, result, "rssiRecord", "L" PKG "model/map/RSSIRecord;", c->rec);
	return result;
}

static void locate(JNIEnv *env, jobject param) {
	jclass pcls = (*env)->GetObjectClass(env, param);
	jobject mall = getField(env, param, pcls, "mall", "L" PKG "model/map/Mall;");
	jobject mode = getField(env, param, pcls, "locateMode", MODE_SIG);
	jobject source = getField(env, param, pcls, "locateSource", "L" PKG "nati/locate/LocateParam$LocateSource;");
	jfieldID isolatedId = (*env)->ExceptionCheck(env) ? NULL : (*env)->GetFieldID(env, pcls, "allowIsolatedStarFix", "Z");
	jboolean isolated = isolatedId ? (*env)->GetBooleanField(env, param, isolatedId) : JNI_FALSE;
	jfieldID autoId = (*env)->ExceptionCheck(env) ? NULL : (*env)->GetFieldID(env, pcls, "allowFloorAutoSwitch", "Z");
	jfieldID currId = autoId ? (*env)->GetFieldID(env, pcls, "currFloorId", "I") : NULL;
	jboolean autoSwitch = autoId ? (*env)->GetBooleanField(env, param, autoId) : JNI_TRUE;
	int currFloor = currId ? (*env)->GetIntField(env, param, currId) : 0;
	jobject records = callObj(env, param, "getTargetRssiRecords", "()Ljava/util/List;", NULL);
	jobject pathPos = callObj(env, param, "getPathPos", "()L" PKG "nati/locate/LocateMgr$PathPos;", NULL);
	int modeOrdinal = mode != NULL ? callInt(env, mode, "ordinal") : -1;
	int n = records != NULL ? callInt(env, records, "size") : 0, count = 0, used = 0, i, j, w = -1;
	int fix = 0, pointFix = 0;
	float xy[2] = { 0, 0 };
	Cand *cands, *sel[MAX_STARS] = { NULL };
	jclass mgr;
	jmethodID power;
	jobject track = NULL, actual = NULL;

	if ((*env)->ExceptionCheck(env)) return;
	if (mall == NULL)
		clearMall(env);
	else if (mallRef == NULL || !(*env)->IsSameObject(env, mallRef, mall))
		loadMall(env, mall);
	mgr = (*env)->ExceptionCheck(env) ? NULL : (*env)->FindClass(env, PKG "nati/locate/LocateMgr");
	power = mgr ? (*env)->GetStaticMethodID(env, mgr, "getPosPower",
			"(L" PKG "model/map/POS;L" PKG "nati/locate/LocateParam$LocateSource;)I") : NULL;
	if (power == NULL || (*env)->EnsureLocalCapacity(env, n + 16) != 0) return;

	/* records of known beacons, nearest first */
	cands = malloc((n + 1) * sizeof(Cand));
	for (i = 0; i < n && !(*env)->ExceptionCheck(env); i++) {
		jvalue index;
		index.i = i;
		jobject rec = callObj(env, records, "get", "(I)Ljava/lang/Object;", &index);
		jmethodID sn = method(env, rec, "getStarSn", "()J");
		jlong starSn = sn ? (*env)->CallLongMethod(env, rec, sn) : 0;
		for (j = 0; j < starCount && stars[j].sn != starSn; j++)
			;
		if (sn == NULL || j == starCount) {
			(*env)->DeleteLocalRef(env, rec);
			continue;
		}
		int p = (*env)->CallStaticIntMethod(env, mgr, power, stars[j].pos, source);
		cands[count].star = j;
		cands[count].order = count;
		cands[count].rec = rec;
		cands[count].d = r2d(callInt(env, rec, "getRssi"), p);
		count++;
	}
	if ((*env)->ExceptionCheck(env)) {
		free(cands);
		return;
	}
	qsort(cands, count, sizeof(Cand), byDistance);
	if (autoSwitch && count > 0) currFloor = stars[cands[0].star].floor;
	for (i = 0; i < count && used < MAX_STARS; i++) {
		for (j = 0; j < used && sel[j]->star != cands[i].star; j++)
			;
		if (j == used && stars[cands[i].star].floor == currFloor) sel[used++] = &cands[i];
	}

	if (used > 1 || (used == 1 && isolated)) {
		Star *b1 = &stars[sel[0]->star];
		fix = 1;
		if (used == 1 || modeOrdinal == MODE_POINT) {
			pointFix = 1;
		} else {
			Star *b2 = &stars[sel[1]->star];
			double best = INFINITY;
			for (i = 0; i < wayCount; i++) {
				Way *way = &ways[i];
				float p[2];
				double cost = 0;
				if (way->floor != b1->floor) continue;
				pointOnPathFitPos(b1->x, b1->y, sel[0]->d * ratio, b2->x, b2->y, sel[1]->d * ratio,
						way->sx, way->sy, way->ex, way->ey, modeOrdinal == MODE_PATH_PURE, p);
				for (j = 0; j < used; j++) {
					Star *s = &stars[sel[j]->star];
					double r = sel[j]->d * ratio;
					cost += sq(distance(p[0], p[1], s->x, s->y) - r) / sq(r + ratio);
				}
				if (cost < best) {
					best = cost;
					w = i;
					xy[0] = p[0];
					xy[1] = p[1];
				}
			}
			pointFix = w < 0;
		}
		if (pointFix) {
			/* at the nearest beacon, on the path nearest to it */
			double best = INFINITY, rt[3];
			xy[0] = (float) b1->x;
			xy[1] = (float) b1->y;
			w = -1;
			for (i = 0; i < wayCount; i++) {
				if (ways[i].floor != b1->floor) continue;
				pointToLine(ways[i].sx, ways[i].sy, ways[i].ex, ways[i].ey, b1->x, b1->y, rt);
				if (rt[2] < best) {
					best = rt[2];
					w = i;
				}
			}
		}
	}

	if (fix) {
		jvalue v;
		track = newObject(env, PKG "model/map/Track");
		v.f = xy[0];
		callVoid(env, track, "setX", "(F)V", v);
		v.f = xy[1];
		callVoid(env, track, "setY", "(F)V", v);
		v.i = stars[sel[0]->star].floor;
		callVoid(env, track, "setFloorId", "(I)V", v);
		v.i = w >= 0 ? ways[w].id : 0;
		callVoid(env, track, "setPathId", "(I)V", v);
		if (pointFix) {
			jclass modes = (*env)->ExceptionCheck(env) ? NULL : (*env)->FindClass(env, PKG "nati/locate/LocateParam$LocateMode");
			jfieldID point = modes ? (*env)->GetStaticFieldID(env, modes, "POINT", MODE_SIG) : NULL;
			actual = point ? (*env)->GetStaticObjectField(env, modes, point) : NULL;
		} else {
			actual = mode;
		}
	}
	{
		jvalue v;
		v.l = track;
		callVoid(env, param, "setRawTrack", "(L" PKG "model/map/Track;)V", v);
		v.l = actual;
		callVoid(env, param, "setActualLocateMode", "(" MODE_SIG ")V", v);
	}
	setField(env, pathPos, "path", "L" PKG "model/map/Path;", fix && w >= 0 ? ways[w].path : NULL);
	setField(env, pathPos, "posRssi1", POSRSSI_SIG, posRssi(env, fix ? sel[0] : NULL));
	/* a one-beacon fix has that beacon at both ends */
	setField(env, pathPos, "posRssi2", POSRSSI_SIG, posRssi(env, fix ? sel[used > 1 ? 1 : 0] : NULL));
	free(cands);
}

/* ---------- entry points of LocateNative ---------- */

JNIEXPORT void JNICALL Java_com_renronor_nati_locate_cimpl_LocateNative_nreset(JNIEnv *env, jobject self) {
	pthread_mutex_lock(&lock);
	clearMall(env);
	pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_renronor_nati_locate_cimpl_LocateNative_nlocate(JNIEnv *env, jobject self, jobject param) {
	if (param == NULL) return;
	pthread_mutex_lock(&lock);
	if ((*env)->PushLocalFrame(env, 32) == 0) {
		locate(env, param);
		(*env)->PopLocalFrame(env, NULL);
	}
	pthread_mutex_unlock(&lock);
}

JNIEXPORT jdouble JNICALL Java_com_renronor_nati_locate_cimpl_LocateNative_nr2d(JNIEnv *env, jobject self, jint rssi, jint factor) {
	return r2d(rssi, factor);
}

JNIEXPORT jint JNICALL Java_com_renronor_nati_locate_cimpl_LocateNative_nd2r(JNIEnv *env, jobject self, jdouble d, jint factor) {
	return d2r(d, factor);
}
