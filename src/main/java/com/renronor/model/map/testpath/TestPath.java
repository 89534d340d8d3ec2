/*
 * Holds a named test path for one mall: its id, name, mallId, creation and last-modification
 * times, and an ordered list of POT values. It is a plain MessagePack bean with no logic, and the
 * @Index numbers fix each field's position in the packed form.
 */
package com.renronor.model.map.testpath;

import com.renronor.model.map.POT;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class TestPath implements Serializable {
    private static final long serialVersionUID = -3579608577340784717L;
    @Index(0)
    private int id;
    @Index(1)
    private String name;
    @Index(2)
    private int mallId;
    @Index(3)
    private Date createTime;
    @Index(4)
    private Date lastModifyTime;
    /**
     * setPots stores the caller's list itself, not a copy, so later changes to that list show
     * through getPots.
     */
    @Index(5)
    private List<POT> pots;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public List<POT> getPots() {
        return pots;
    }

    public void setPots(List<POT> pots) {
        this.pots = pots;
    }

}
