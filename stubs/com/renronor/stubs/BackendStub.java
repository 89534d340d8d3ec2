/*
 * Stands in for the IDS backend (http://dev.api.example:6603/ids and http://dev.backend.example:6603/ids),
 * which can't be had: a small HTTP server on the JDK's com.sun.net.httpserver, bound on 127.0.0.1:6603
 * and reached through the hosts file stubs/hosts. It answers the actions the SDK posts from the sample
 * data in stubs/sample-city.json and the request. A request whose appToken is not one of the data's
 * programs (the names of sdk/core/MallNames) is refused with -3, so the licence-keyed requests of
 * SdkProgramAction always are.
 */
package com.renronor.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.renronor.model.dat.type.MallDataMask;
import com.renronor.model.dev.StarInfo;
import com.renronor.model.map.City;
import com.renronor.model.map.Floor;
import com.renronor.model.map.Mall;
import com.renronor.model.map.POS;
import com.renronor.model.map.RSSIRecord;
import com.renronor.model.map.Shop;
import com.renronor.sdk.android.codes.ApiResult;
import com.renronor.sdk.android.codes.DataCodec;
import com.renronor.sdk.android.codes.MacMapper;
import com.renronor.util.JsonUtil;
import com.renronor.util.MessagePackUtil;
import com.renronor.util.StarSnCodec;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

public final class BackendStub {

	public static final int PORT = 6603;
	private static final File DATA = new File(System.getProperty("user.dir"), "stubs/sample-city.json");
	private static HttpServer server;

	/** Starts serving once; later calls leave the running server as it is. */
	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		} catch (BindException e) {
			return; // already served in this JVM (by another class loader)
		}
		server.createContext("/ids/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				ApiResult result;
				try {
					result = reply(exchange.getRequestURI().getPath().substring(4), form(exchange.getRequestBody()));
				} catch (Exception e) {
					result = result(ApiResult.STATUS_FAILED, e.toString(), null, null);
				}
				Map<String, Object> body = new LinkedHashMap<String, Object>();
				body.put("s", result.getS());
				body.put("m", result.getM());
				body.put("d", result.getD());
				body.put("t", result.getT());
				byte[] out = JsonUtil.toJson(body).getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
				exchange.sendResponseHeaders(200, out.length);
				exchange.getResponseBody().write(out);
				exchange.close();
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/**
	 * The reply to a request: refused unless its appToken names a program of the data. The
	 * licence-keyed requests (SdkProgramAction: the city list, and the mall mask without an
	 * endUserSn) stand for the licence server and are always refused, whatever key they carry.
	 */
	static ApiResult reply(String action, Map<String, String> params) throws IOException {
		if (action.equals("/listCityMallsOfProgram.action")
				|| (action.equals("/getMallMaskById.action") && !params.containsKey("endUserSn")))
			return result(ApiResult.STATUS_FORBIDDEN, "Forbidden: licence refused", null, null);
		for (JsonNode program : data().get("programs"))
			if (program.asText().equals(params.get("appToken")))
				return answer(action, params);
		return result(ApiResult.STATUS_FORBIDDEN, "Forbidden: no program " + params.get("appToken"), null, null);
	}

	/** The answer that a program (a licensed caller) gets, computed from the data and the request. */
	public static ApiResult answer(String action, Map<String, String> params) throws IOException {
		JsonNode data = data();
		City city = city(data);
		if (action.equals("/listCityMallsOfProgram.action")) {
			for (Mall mall : city.getMalls().values())
				mask(mall, MallDataMask.BASIC_DATA.getValue());
			return result(0, "OK", DataCodec.encode(JsonUtil.toJson(Collections.singletonList(city))), null);
		}
		if (action.equals("/listWdBeacons.action"))
			return result(0, "OK", DataCodec.encode(data.get("wdBeacons").toString()), null);
		if (action.equals("/getMallIdByRssi.action")) {
			int mallId = mallIdByRssi(city, data, params.get("json"));
			return mallId > 0 ? result(0, "OK", DataCodec.encode(String.valueOf(mallId)), null)
					: result(ApiResult.STATUS_FAILED, "No mall knows these signals", null, null);
		}
		String id = params.get("mallId");
		Mall mall = id == null ? null : city.getMalls().get(Integer.valueOf(id));
		if (mall == null)
			return result(ApiResult.STATUS_FAILED, "No mall " + id, null, null);
		if (action.equals("/getAppMetaParam.action")) {
			JsonNode meta = data.get("metaParams").get(id);
			return meta == null ? result(ApiResult.STATUS_FAILED, "No meta params of mall " + id, null, null)
					: result(0, "OK", DataCodec.encode(meta.toString()), null);
		}
		if (action.equals("/listAdPlansOfMall.action")) {
			JsonNode plans = data.get("adPlans").get(id);
			return result(0, "OK", DataCodec.encode(plans == null ? "{}" : plans.toString()), null);
		}
		if (action.equals("/getWebMallById.action")) {
			boolean gl = "1".equals(params.get("supportGL"));
			mask(mall, MallDataMask.BASIC_DATA.getValue() | MallDataMask.POI_DATA.getValue() | (gl ? MallDataMask.SHOP_SHAPE.getValue() : 0));
			if (!"1".equals(params.get("hasShops")))
				for (Floor floor : mall.getL().values())
					floor.setG(null);
			return result(0, "OK", DataCodec.encode(JsonUtil.toJson(mall)), null);
		}
		if (action.equals("/getMallMaskById.action")) {
			mask(mall, Integer.parseInt(params.get("mask")));
			Map<Integer, Mall> malls = new HashMap<Integer, Mall>();
			malls.put(mall.getId(), mall);
			city.setMalls(malls);
			byte[] bytes = MessagePackUtil.serialize(city);
			// the data version: a checksum of the masked mall as sent
			CRC32 crc = new CRC32();
			crc.update(bytes);
			String version = String.valueOf(crc.getValue());
			if (version.equals(params.get("ts")))
				return result(ApiResult.STATUS_FDFS_SKIP, "Already the latest", null, version);
			return result(0, "OK", DataCodec.encode(bytes), version);
		}
		return result(ApiResult.STATUS_FAILED, "No action " + action, null, null);
	}

	private static ApiResult result(int s, String m, String d, String t) {
		ApiResult result = new ApiResult();
		result.setS(s);
		result.setM(m);
		result.setD(d);
		result.setT(t);
		return result;
	}

	private static JsonNode data() throws IOException {
		return JsonUtil.fromJson(new String(Files.readAllBytes(DATA.toPath()), "UTF-8"), JsonNode.class);
	}

	/** The city of the data, its POS keyed by their star serials, computed as the SDK's scanners read them. */
	private static City city(JsonNode data) {
		City city = JsonUtil.fromJson(data.get("city").toString(), City.class);
		long seed = StarSnCodec.seedOf("ZJJJJJJJ");
		for (Mall mall : city.getMalls().values())
			for (Floor floor : mall.getL().values()) {
				Map<Long, POS> bySn = new HashMap<Long, POS>();
				for (POS pos : floor.getPoss().values()) {
					StarInfo star = pos.getStarInfo();
					if (star != null) {
						// iBeacon: UUID index, major and minor above the seed (BeaconConverter.computeStarSn)
						long index = mall.getScanInfo().getUuids().indexOf(star.getUuid());
						pos.setStarSn(seed + ((index & 0xFFL) << 32) + ((long) star.getMajor() << 16) + star.getMinor());
					} else {
						// Wi-Fi: the "HW1..." id that MacMapper gives the access point's BSSID
						String bssid = data.get("accessPoints").get(String.valueOf(pos.getId())).asText();
						pos.setStarSn(StarSnCodec.seedOf(MacMapper.macToHwId(bssid)));
					}
					bySn.put(pos.getStarSn(), pos);
				}
				floor.setPoss(bySn);
			}
		return city;
	}

	/** Drops the parts of the mall that the mask doesn't ask for (MallDataMask). */
	private static void mask(Mall mall, int mask) {
		if (!MallDataMask.needPath(mask))
			mall.setPs(null);
		for (Floor floor : mall.getL().values()) {
			if (!MallDataMask.needPoi(mask))
				floor.setPois(null);
			if (!MallDataMask.needPon(mask))
				floor.setPons(null);
			if (!MallDataMask.needPop(mask))
				floor.setPops(null);
			if (!MallDataMask.needPos(mask))
				floor.setPoss(null);
			else if (!MallDataMask.needPosStar(mask))
				for (POS pos : floor.getPoss().values())
					pos.setStarInfo(null);
			if (!MallDataMask.needShopShape(mask))
				for (Shop shop : floor.getG().values()) {
					shop.setOp(null);
					shop.setShape(null);
				}
		}
	}

	/**
	 * The mall whose beacons the records name, by their star serials or, for a scan made before any
	 * mall is known, by the Bluetooth address of the mall's WdBeacons; the highest sum of signal
	 * strengths above -100 dBm wins.
	 */
	private static int mallIdByRssi(City city, JsonNode data, String json) {
		List<RSSIRecord> records = JsonUtil.fromJson(json, new TypeReference<List<RSSIRecord>>() {
		});
		Map<Long, Integer> mallBySn = new HashMap<Long, Integer>();
		for (Mall mall : city.getMalls().values())
			for (Floor floor : mall.getL().values())
				for (POS pos : floor.getPoss().values()) {
					mallBySn.put(pos.getStarSn(), mall.getId());
					JsonNode beacon = data.get("wdBeacons").get(String.valueOf(pos.getId()));
					if (beacon != null)
						mallBySn.put(Long.parseLong(beacon.get("mac").asText().replace(":", ""), 16), mall.getId());
				}
		Map<Integer, Integer> scores = new HashMap<Integer, Integer>();
		int best = 0;
		for (RSSIRecord record : records == null ? Collections.<RSSIRecord>emptyList() : records) {
			Integer mallId = mallBySn.get(record.getStarSn());
			if (mallId != null) {
				Integer score = scores.get(mallId);
				scores.put(mallId, (score == null ? 0 : score) + 100 + record.getRssi());
				if (best == 0 || scores.get(mallId) > scores.get(best))
					best = mallId;
			}
		}
		return best;
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;)
			bytes.write(buffer, 0, n);
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}
}
