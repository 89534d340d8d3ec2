/*
 * Keeps one float per LovType in a list indexed by each type's value, serialized by MessagePack at
 * index 0. A null or unknown type is ignored by set and reads as 0 from get.
 */
package com.renronor.model.map.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**
 * 设置分级规则
 */
@MessagePackMessage
public class LovRule implements Serializable {

    /**
     * 用于登记序列化
     */
    private static final long serialVersionUID = 6158499788111976637L;

    /**
     * 对应View的分级信息
     */
    @Index(0)
    private List<Float> lovList = null;

    public LovRule(List<Float> lovList) {
        this.lovList = lovList;
    }

    public LovRule() {
        lovList = new ArrayList<Float>();
        // Adds one 1.0f per constant, four here, so indexes 0 to 3 match the LovType values. A
        // list passed to the other constructor with fewer entries makes set and get throw for the
        // missing indexes.
        for (int i = 0; i < LovType.values().length; i++) {
            lovList.add(1.0f);
        }
    }

    public List<Float> getLovList() {
        return lovList;
    }

    public void setLovList(List<Float> lovList) {
        this.lovList = lovList;
    }

    public void set(LovType lovType, float setValue) {
        if (lovType != null) { //防止传入不合法类型
            lovList.set(lovType.getValue(), setValue);
        }
    }

    public void set(int lovTypeValue, float setValue) {
        // LovType.get(7) is null, so set(7, 2f) does nothing.
        if (LovType.get(lovTypeValue) != null) {
            lovList.set(lovTypeValue, setValue);
        }
    }

    public float get(int lovTypeValue) {
        if (LovType.get(lovTypeValue) != null) {
            return lovList.get(lovTypeValue);
        } else {
            return 0;
        }
    }

    public float get(LovType lovType) {
        if (lovType != null) {
            return lovList.get(lovType.getValue());
        } else {
            return 0;
        }
    }

}
