package com.renronor.sdk.android.codes;

import com.google.gson.reflect.TypeToken;
import com.renronor.model.biz.ad.AdPlan;

import java.util.HashMap;

/**
 * 广告方案MapTypeToken
 * 
 */
final class AdPlanMapTypeToken extends TypeToken<HashMap<Integer, AdPlan>> {
}
