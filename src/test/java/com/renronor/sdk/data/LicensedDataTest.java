package com.renronor.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renronor.model.dat.type.MallDataMask;
import com.renronor.model.map.City;
import com.renronor.sdk.android.codes.ApiResult;
import com.renronor.sdk.android.model.Building;
import com.renronor.sdk.android.model.BuildingFactory;
import com.renronor.sdk.android.model.CityFactory;
import com.renronor.sdk.android.model.Floor;
import com.renronor.sdk.android.model.Poi;
import com.renronor.sdk.android.model.RequestCallback;
import com.renronor.sdk.android.util.action.ListCityMallsAction;
import com.renronor.sdk.android.util.action.MallMaskAction;
import com.renronor.sdk.locator.IDSBeaconManager;
import com.renronor.stubs.BackendStub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs 13 and 14: the licence-keyed requests are refused; behind the check, the project's own code
 * turns the answer of a licensed caller into SDK cities, buildings, floors and POIs.
 */
@RunWith(RobolectricTestRunner.class)
public class LicensedDataTest {

	@Test
	public void cityAndBuildingAreRefused() throws Exception {
		// The stub answers the backend requests.
		BackendStub.start();
		IDSBeaconManager.getInstance().init(RuntimeEnvironment.getApplication(), 823);
		// After init and unInit for mall 823, the licence-keyed requests are refused.
		IDSBeaconManager.getInstance().unInit();
		// Each onFail releases one permit; two are expected.
		final Semaphore failed = new Semaphore(0);
		RequestCallback<List<com.renronor.sdk.android.model.City>> cities = new RequestCallback<List<com.renronor.sdk.android.model.City>>() {
			public void onFinish(List<com.renronor.sdk.android.model.City> cities) {
			}
			public void onFail() {
				failed.release();
			}
		};
		com.renronor.sdk.android.model.City.requestCity(cities);
		Building.requestBuilding(823, new RequestCallback<Building>() {
			public void onFinish(Building building) {
			}
			public void onFail() {
				failed.release();
			}
		});
		assertTrue(failed.tryAcquire(2, 10, TimeUnit.SECONDS));
		// asked again after the refusal: refused again
		com.renronor.sdk.android.model.City.requestCity(cities);
		// The refusal is not kept: a new request goes out and fails again.
		assertTrue(failed.tryAcquire(10, TimeUnit.SECONDS));
		final int[] status = {0};
		// The action reports the forbidden status to its callback.
		new ListCityMallsAction().execute(false, (s, message, result) -> status[0] = s);
		assertEquals(ApiResult.STATUS_FORBIDDEN, status[0]);
	}

	@Test
	public void licensedAnswerBecomesCitiesBuildingsFloorsAndPois() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		ListCityMallsAction cities = new ListCityMallsAction();
		// doJson takes the stub answer directly, behind the licence check.
		cities.doJson(BackendStub.answer("/listCityMallsOfProgram.action", params).getD());
		com.renronor.sdk.android.model.City city = CityFactory.convert((List<City>) cities.getResult()).get(0);
		assertEquals("Shenzhen", city.getName());
		// Sorted names make the check independent of set order.
		TreeSet<String> names = new TreeSet<String>();
		for (Building building : city.getBuildingSet())
			names.add(building.getName());
		assertEquals("[Campus Hall, Sample Plaza]", names.toString());

		params.put("mallId", "823");
		params.put("mask", String.valueOf(MallDataMask.DEFAULT.getValue()));
		MallMaskAction mall = new MallMaskAction(823, MallDataMask.DEFAULT.getValue(), 0);
		mall.doJson(BackendStub.answer("/getMallMaskById.action", params).getD());
		Building building = BuildingFactory.create(((City) mall.getResult()).getMalls().get(823));
		List<String> floors = new ArrayList<String>();
		for (Floor floor : building.getFloorList()) {
			TreeSet<String> pois = new TreeSet<String>();
			for (Poi poi : floor.getPoiSet())
				pois.add(poi.getName());
			// Level, name, then the sorted POI names of each floor.
			floors.add(floor.getFloorLevel() + " " + floor.getName() + " " + pois);
		}
		assertEquals("[1 F1 [Coffee, Stairs], 2 F2 [Books, Stairs]]", floors.toString());
	}
}
