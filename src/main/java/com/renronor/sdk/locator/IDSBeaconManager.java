/*
 * Singleton front end of the SDK. It keeps the app's listeners and context in static fields,
 * starts mall-data loading through PersistMgr, and starts or stops location and marketing tasks on
 * LocateService. init must run first, because the start methods and scan-period setters do nothing
 * while context is null. Loading reports back through mallCallback, which sets mallDataLoaded,
 * sets the BLE scanner listener for iBeacon malls and posts an InitializationNotifier to the main
 * looper. Failures reach plazaInfoListener.onInitializationFail. isAvailable combines the loaded
 * flag with the state of the active radio engine.
 */
package com.renronor.sdk.locator;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.renronor.model.map.Mall;
import com.renronor.model.map.lbs.ScanType;
import com.renronor.sdk.android.codes.AdContentStore;
import com.renronor.sdk.android.codes.BleScanner;
import com.renronor.sdk.android.codes.CounterMonitor;
import com.renronor.sdk.android.codes.FeatureSwitch;
import com.renronor.sdk.android.codes.LocateCallbacks;
import com.renronor.sdk.android.codes.LocateConfig;
import com.renronor.sdk.android.codes.LocateService;
import com.renronor.sdk.android.codes.RfDeviceManager;
import com.renronor.sdk.android.codes.ShopMonitor;
import com.renronor.sdk.android.codes.SmtScanner;
import com.renronor.sdk.android.codes.StepEvent;
import com.renronor.sdk.android.codes.TrackFilter;
import com.renronor.sdk.android.codes.WdBeaconCache;
import com.renronor.sdk.android.util.DataCache;
import com.renronor.sdk.android.util.LicenseUtil;
import com.renronor.sdk.core.MallNames;
import com.renronor.sdk.core.PersistMgr;
import com.renronor.sdk.listener.AuxiliaryListener;
import com.renronor.sdk.listener.IDSLocationListener;
import com.renronor.sdk.listener.IDSPlazaInfoListener;
import com.renronor.sdk.listener.MarketingListener;
import com.renronor.sdk.listener.TrackListener;
import com.renronor.sdk.model.IDSAdContent;
import com.renronor.sdk.model.IDSStatus;
import com.renronor.util.android.LogHelper;
import com.renronor.util.TextUtil;

public class IDSBeaconManager {
    /**
     * Created eagerly. The listener and state fields are static, so every caller shares them
     * through this one instance.
     */
    private static final IDSBeaconManager instance = new IDSBeaconManager();
    private Intent serviceIntent = null;
    /**
     * Set to true only by mallCallback when it gets a non-null mall, and never reset in this
     * class. isAvailable reads it.
     */
    static boolean mallDataLoaded = false;
    /**
     * Setting either this field or locationListener is enough for fetchCurrentLocation and
     * startUpdatingLocation to proceed.
     */
    static TrackListener trackListener = null;
    static IDSLocationListener locationListener = null;
    static StepEvent locator = null;
    static AuxiliaryListener auxListener = null;
    static MarketingListener marketingListener = null;
    static IDSPlazaInfoListener plazaInfoListener =null;
    /**
     * Set by either init overload. Until then it is null, and the start, fetch and period-setter
     * methods return without acting.
     */
    static Context context = null;

    private IDSBeaconManager(){

    }

    public static IDSBeaconManager getInstance() {
        return instance;
    }

    /**
     * A null listener is ignored, so this setter cannot clear a listener once one is set.
     * setLocationListener behaves the same way.
     */
    public void setTrackListener(TrackListener listener){
        LogHelper.i("[IDSBeaconManager]","Calling");
        if(null != listener) {
            this.trackListener = listener;
        }
    }
    
    public void setLocationListener(IDSLocationListener listener) {
        LogHelper.i("[IDSBeaconManager]","Calling");
        if(null != listener) {
            this.locationListener = listener;
        }
    }

    /**
     * Unlike the location setters, this stores null too, and a null listener makes
     * startUpdatingMarketing refuse to start.
     */
    public void setMarketingListener(MarketingListener listener){
    	this.marketingListener=listener;
    }

    public void setPlazaInfoListener(IDSPlazaInfoListener listener){
        this.plazaInfoListener=listener;
    }

    /**
     * Shared by both init overloads and their exception paths. onResult handles the loaded mall,
     * and onDone counts as a failure and is reported to plazaInfoListener.
     */
    private LocateCallbacks.DataCallback<Mall> mallCallback = new LocateCallbacks.DataCallback() {
        @Override
        public void onResult(Object data) {
            Mall mall = (Mall) data;
            if (mall != null) {
                mallDataLoaded = true;
                // The BLE scanner gets a ScanInfoProvider only when the mall's scan type equals
                // the IBEACON value. Other types leave the scanner listener unchanged.
                if (mall.getScanInfo() != null && mall.getScanInfo().getType() == ScanType.IBEACON.getValue()) {
                    BleScanner.setListener(new ScanInfoProvider());
                }
                final InitializationNotifier notifier = new InitializationNotifier(mall);
                try{
                    // Posting to the main looper makes the notifier run on the UI thread, whatever
                    // thread delivered the result.
                    Handler handler=new Handler(Looper.getMainLooper());
                    handler.post(notifier);
                }catch(Exception e){
                    e.printStackTrace();
                }
            } else {
                // A null mall is reported as an initialization failure.
                if (plazaInfoListener != null) {
                    plazaInfoListener.onInitializationFail();
                }
            }
        }

        @Override
        public void onDone() {
            if (plazaInfoListener != null) {
                plazaInfoListener.onInitializationFail();
            }
        }
    };

    /**
     * Hands the given Mall to PersistMgr.initMall after setting up the radio devices for its id. A
     * null context or mall only logs an error. An exception during setup is reported through
     * mallCallback.onDone.
     */
    public void init(Context context, Mall mall){
        if (context != null && mall != null) {
            this.context = context;
            try {
                RfDeviceManager.init(context, mall.getId());
                PersistMgr.getInstance().initMall(mallCallback,mall);
            } catch (Exception e) {
                LogHelper.w("[IDSBeaconManager]",TextUtil.stackTraceToString(e));
                mallCallback.onDone();
            }
        } else {
            LogHelper.e("[IDSBeaconManager]","Initialization failed, please check the parameters");
            return;
        }
    }

    /**
     * Loads the config, radio devices and (except for 1190) the beacon cache and ads before
     * resolving mall data. Valid data of the same mall skips the fetch and fires the callback
     * straight away.
     */
    public void init(Context context, int mallId) {
        if (context != null) {
            this.context=context;
            try {
                LocateConfig.load(mallId);
                RfDeviceManager.init(context, mallId);
                if(!MallNames.isHuaweiCampus(mallId)){
                    WdBeaconCache.refresh();
                    AdContentStore.load(mallId);
                }
                if (context != null) {
                    PersistMgr.getInstance().setContext(context);
                    DataCache.setContext(context);
                    LicenseUtil.loadLicense(context);
                }
                // The || short-circuits, so getCurrMall is only read when the cached data is
                // valid. For example, valid data for mall 45 with mallId 45 skips the fetch and
                // passes the cached mall straight to onResult.
                if (!PersistMgr.getInstance().isMallDataValid() || PersistMgr.getInstance().getCurrMall().getId() != mallId) {
                    if (mallId == 1000772) {
                        // id 1000772 loads the data of mall 823
                        PersistMgr.getInstance().initByMallId(mallCallback, 823);
                    } else if (mallId == 1190) {
                        PersistMgr.getInstance().initByMallId(mallCallback, 1190);
                    } else if (mallId > 0) {
                        PersistMgr.getInstance().initByMallId(mallCallback, mallId);
                    } else {
                        // An id of 0 or less asks PersistMgr to find the mall from RSSI instead of
                        // by id.
                        PersistMgr.getInstance().initByRssi(mallCallback);
                    }
                } else if (mallCallback != null) {
                    mallCallback.onResult(PersistMgr.getInstance().getCurrMall());
                }
            } catch (Exception e) {
                // Any exception, including ones from LocateConfig or RfDeviceManager, is logged
                // and reported as a failure through mallCallback.onDone.
                LogHelper.w("[IDSBeaconManager]",TextUtil.stackTraceToString(e));
                mallCallback.onDone();
            }
        } else {
            LogHelper.e("[IDSBeaconManager]","Initialization failed, please check the parameters");
            return;
        }
    }

    /**
     * Stops the track filter and releases the radio devices. The listeners, the context and
     * mallDataLoaded keep their values.
     */
    public void unInit(){
        TrackFilter.stop();
        RfDeviceManager.release();
    }

    public void resetMall(Mall mall){
        PersistMgr.getInstance().resetMall(mall);
    }

    public boolean isAvailable() {
        boolean isDataReady = IDSBeaconManager.mallDataLoaded && (IDSBeaconManager.context != null);
        if(!isDataReady) {
            LogHelper.e("[IDSBeaconManager]","Failed: mall data invalid");
        }
        LogHelper.i("[IDSBeaconManager]","isAvailable-Data: " + isDataReady);

        // With the BLE engine, the result needs loaded data and an active BLE radio as
        // RfDeviceManager reports it. Otherwise the proximity engine must be an SmtScanner that
        // reports ready.
        if(RfDeviceManager.isBleEngine()){
            boolean isBleActive = RfDeviceManager.isBleActive();
            if(!isBleActive){
                LogHelper.e("[IDSBeaconManager]","Failed: ble invalid, needs double-check");

                String brand = android.os.Build.BRAND;
                if(brand!=null&&!brand.equals("")){
                    LogHelper.e("[IDSBeaconManager]","Failed: ble invalid, " + brand + ", " + android.os.Build.MODEL);

                    // For this brand, an inactive BLE report is treated as active, so on these
                    // devices only data readiness decides the result.
                    if(brand.equalsIgnoreCase("Meizu")) {
                        isBleActive = true;
                    }
                }
            }

            LogHelper.i("[IDSBeaconManager]","isAvailable-Ble: " + isBleActive);

            return (isDataReady && isBleActive);
        }else{
            boolean isSmtActive = false;
            if((RfDeviceManager.getProximityEngine()!=null)&&(RfDeviceManager.getProximityEngine() instanceof SmtScanner)) {
                isSmtActive = SmtScanner.isReady();
            }
            LogHelper.i("[IDSBeaconManager]","isAvailable-Smt: " + isSmtActive);
            
            return (isDataReady && isSmtActive);
        }
    }

    /**
     * This setter and the next two ignore periods of 0 or less and any call made before init. They
     * set LocateService's fast, slow and max intervals, in that order.
     */
    public void setForegroundScanPeriod(long period){
        if ((context != null)
                && (period > 0)) {
            LocateService.getInstance().setFastInterval(period);
        }
    }

    public void setBackgroundScanPeriod(long period){
        if ((context != null)
                && (period > 0)) {
            LocateService.getInstance().setSlowInterval(period);
        }
    }

    public void setEnterStoreDetectPeriod(long period){
        if ((context != null)
                && (period > 0)) {
            LocateService.getInstance().setMaxInterval(period);
        }
    }

    /**
     * Makes the same context and listener check as startUpdatingLocation, but passes task code 8
     * to LocateService.
     */
    public void fetchCurrentLocation() {
        if (context == null
                || (trackListener == null && locationListener == null)) {
            LogHelper.e("[IDSBeaconManager]", IDSStatus.IDS_INVALID_CONTEXT.getDesc());
            return;
        }
        LocateService.getInstance().startTasks(context, 8);
    }

    public void startUpdatingLocation() {
    	LogHelper.i("[IDSBeaconManager]","Calling");
        // Needs init and at least one of the track or location listeners. Otherwise it logs the
        // invalid-context status and returns.
        if((context == null)||((trackListener == null)&&(locationListener==null))) {
        	LogHelper.e("[IDSBeaconManager]", IDSStatus.IDS_INVALID_CONTEXT.getDesc());
            return;
        }
        LocateService.getInstance().startTasks(context, 1);
    }

    /**
     * The stop methods make no context check, so they reach LocateService even before init.
     */
    public void stopUpdatingLocation() {
        LogHelper.i("[IDSBeaconManager]","Calling");
        LocateService.getInstance().stopTasks(1);
    }

    public void startUpdatingMarketing() {
    	LogHelper.i("[IDSBeaconManager]","Calling");
        if ((context == null)||(marketingListener==null)) {
        	LogHelper.e("[IDSBeaconManager]", IDSStatus.IDS_INVALID_CONTEXT.getDesc());
            return;
        }
        // Task code 48 is the same value that stopUpdatingMarketing passes to stopTasks.
        LocateService.getInstance().startTasks(context, 48);
    }

    public void stopUpdatingMarketing(){
    	LogHelper.i("[IDSBeaconManager]","Calling");
        LocateService.getInstance().stopTasks(48);
    }

    /**
     * The interval goes to ShopMonitor.setDelays without any range check here.
     */
    public void setMktRemindTime(long interval){
        ShopMonitor.setDelays(interval);
    }

    public void setMktRssiLimit(int rssi){
        CounterMonitor.setMinRssi(rssi);
    }

    public void setMktMeterLimit(int meter){
        // The meter limit is the largest distance at which a beacon counts as close.
        CounterMonitor.setMaxDistance(meter);
    }

    public void setMktBeaconMajor(int major){
        
    }

    /**
     * Starts BackService with the stored context and keeps the intent, so stopService can stop the
     * same service. Before init it does nothing, and any exception is only logged.
     */
    @Deprecated
    public void startService(){
        try{
            if(IDSBeaconManager.context != null){
                serviceIntent = new Intent(IDSBeaconManager.context, BackService.class);
    		    IDSBeaconManager.context.startService(serviceIntent);
            }
        }catch(Exception e){
            LogHelper.e("[IDSBeaconManager]",TextUtil.stackTraceToString(e));
        }
    }

    @Deprecated
    public void stopService(){
        try{
            if(IDSBeaconManager.context != null && null != serviceIntent ){
                IDSBeaconManager.context.stopService(serviceIntent);
    	        this.serviceIntent = null;
            }
        }catch(Exception e){
            LogHelper.e("[IDSBeaconManager]",TextUtil.stackTraceToString(e));
        }
    }

    public void useInternalId(boolean mode){
        FeatureSwitch.setEnabled(mode);
    }

    /**
     * AdContentStore is loaded by init(Context, int) only for malls other than 1190.
     */
    public IDSAdContent findAdContentByBeaconId(String beaconId) {
        return AdContentStore.findByBeaconId(beaconId);
    }
}
