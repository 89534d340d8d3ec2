/*
 * Requests the program's list of cities and malls and stores the reply as an ArrayList of City.
 * The reply body is decoded with DataCodec.decodeData, parsed as JSON and set as the result.
 */
package com.renronor.sdk.android.util.action;

import com.fasterxml.jackson.core.type.TypeReference;
import com.renronor.model.map.City;
import com.renronor.sdk.android.codes.DataCodec;
import com.renronor.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public final class ListCityMallsAction extends SdkProgramAction {
	
	public ListCityMallsAction(){
		super("/listCityMallsOfProgram.action");
	}
	
    @Override
    public final void doPost(List<NameValuePair> params) {
        super.doPost(params);
    }

    @Override
    public final void doJson(String json) {
        // Only status 0 is processed. A null body, or a parse that yields null, sets status -1
        // with an error message. Because setResult runs first, the result can be null while the
        // status is -1.
        if (getS() == 0) {
            if (json != null) {
                byte[] bs = DataCodec.decodeData(json, false);
                json = new String(bs);
                ArrayList<City> data = JsonUtil.fromJson(json,new TypeReference<ArrayList<City>>(){});
                this.setResult(data);

                if(data == null){
                    setS(-1);
                    setM("解析结果异常!");
                }
            } else {
                setS(-1);
                setM("解析结果异常!");
            }
        }
    }	
}
