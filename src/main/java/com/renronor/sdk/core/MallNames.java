/*
 * Maps a mall id to a name string, with the checks made in order. Id 1190 has its own name. Id
 * 1000772 and the ids in mallIdArray share the name that defaultMallName returns. Ids 1194 and
 * 1895 share another name, and every other id falls back to "IDS-TEST".
 */
package com.renronor.sdk.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 *<b>class function：</b>处理MallId到MallName的相关映射 <br/>
 *<b>@Name</b>               MallNames<br/>
 */
public final class MallNames {

    public static boolean isHuaweiCampus(int mallId){
        return mallId==1190;
    }

    public static String defaultMallName(){
        return "WANDA-PLAZA";
    }

    public static String getMallName(int mallId){
        if(isHuaweiCampus(mallId)){
            return "HUAWEI-CAMPUS";
        }
        if(mallId==1000772||mallIdSet.contains(mallId)){
            return "WANDA-PLAZA";
        }
        if(mallId==1194||mallId==1895){
            return "IDS-SDK-Fudan-Soft";
        }
        return "IDS-TEST";
    }

    /**
     * Copied into mallIdSet when the class loads, so getMallName tests membership with a hash
     * lookup. Adding an id here gives it the same name that defaultMallName returns.
     */
    private static Integer[] mallIdArray={
        45,122,130,177,215,216,230,240,242,243,261,324,332,415,416,438,443,445,460,663,
        666,681,706,707,713,714,715,720,721,722,723,736,738,739,740,742,743,744,745,746,
        747,748,749,751,752,753,754,755,756,757,758,759,761,762,763,764,765,766,767,768,
        769,770,771,772,773,774,775,776,777,778,779,780,781,782,786,787,788,789,790,795,
        796,798,799,800,802,803,804,805,807,823,824,1374,1537
    };
    private static Set<Integer> mallIdSet=new HashSet<>();

    static{
        mallIdSet.addAll(Arrays.asList(mallIdArray));
    }

}
