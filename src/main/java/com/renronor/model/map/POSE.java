package com.renronor.model.map;

import com.renronor.model.pgm.sec.Xfssbj;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

/**安防设施点
 *
 */
@MessagePackMessage
public class POSE extends Point2D {
	private static final long serialVersionUID = -3841393759738186902L;
	/**
	 * The field indices continue from 5 and must stay fixed for existing serialized data.
	 */
	@Index(5) private int secId;	//消防id
	@Index(6) private int secType;//1:点击打开某一种类橱窗，如消火栓；2:点击导航并触发某种步行路线 ;3:点击打开某一种类橱窗并触发导航
	/**
	 * Extra showcase attributes for this point; the field may be null when unset.
	 */
	@Index(7) private Xfssbj xfssbj;	//消防设施橱窗额外属性
	
	/**
	 * @return the secId
	 */
	public int getSecId() {
		return secId;
	}
	/**
	 * @param secId the secId to set
	 */
	public void setSecId(int secId) {
		this.secId = secId;
	}
	/**
	 * @return the secType
	 */
	public int getSecType() {
		return secType;
	}
	/**
	 * @param secType the secType to set
	 */
	public void setSecType(int secType) {
		this.secType = secType;
	}
	
	/**
	 * @return the xfssbj
	 */
	public Xfssbj getXfssbj() {
		return xfssbj;
	}
	/**
	 * @param xfssbj the xfssbj to set
	 */
	public void setXfssbj(Xfssbj xfssbj) {
		this.xfssbj = xfssbj;
	}
}
