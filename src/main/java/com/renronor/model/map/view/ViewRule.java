/*
 * Carries a rule id, a mall id and two lists of LovRule. MessagePack packs them in the order given
 * by the Index annotations.
 */
package com.renronor.model.map.view;

import java.io.Serializable;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**
 * 设置规则
 */
@MessagePackMessage
public class ViewRule implements Serializable {

    /**
     * 可序列化标记
     */
    private static final long serialVersionUID = 2395854253705203296L;

    /**
     * The Index values fix each field's position in the packed message, so renumbering them breaks
     * reading data packed before the change.
     */
    @Index(0)
    private int id;

    @Index(1)
    private int mallId;

    /**
     * Both lists start null and no constructor fills them, so readers must check for null before
     * iterating.
     */
    @Index(2)
    private List<LovRule> floorRule = null;

    @Index(3)
    private List<LovRule> shopRule = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public List<LovRule> getFloorRule() {
        return floorRule;
    }

    public void setFloorRule(List<LovRule> floorRule) {
        this.floorRule = floorRule;
    }

    public List<LovRule> getShopRule() {
        return shopRule;
    }

    public void setShopRule(List<LovRule> shopRule) {
        this.shopRule = shopRule;
    }

}
