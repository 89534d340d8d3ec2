/*
 * Carries image source data: an original image name, a zipScale and zipRatio with a zipImage name,
 * and a grid made of cell width, cell height, column count and a list of cell image names. The
 * fields carry @Index 0 to 7 for MessagePack ordering, and the class has only getters and setters.
 */
package com.renronor.model.map.fs;

import java.io.Serializable;
import java.util.List;

import org.msgpack.annotation.Index;

public class FSImgSrc implements Serializable {

	private static final long serialVersionUID = -5277469327977476964L;
	
	@Index(0)
    private String             origImage;
    @Index(1)
    private float              zipScale;
    @Index(2)
    private float              zipRatio;
    @Index(3)
    private String             zipImage;
    @Index(4)
    private float             cellWidth;
    @Index(5)
    private float             cellHeight;
    /**
     * Only stored here; nothing in this class checks it against the size of cellImages.
     */
    @Index(6)
    private int             cellColumn;
    @Index(7)
    private List<String>  cellImages;

    public String getOrigImage() {
        return origImage;
    }

    public void setOrigImage(String origImage) {
        this.origImage = origImage;
    }

    public float getZipScale() {
        return zipScale;
    }

    public void setZipScale(float zipScale) {
        this.zipScale = zipScale;
    }

    public float getZipRatio() {
        return zipRatio;
    }

    public void setZipRatio(float zipRatio) {
        this.zipRatio = zipRatio;
    }

    public String getZipImage() {
        return zipImage;
    }

    public void setZipImage(String zipImage) {
        this.zipImage = zipImage;
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(float val) {
        cellWidth = val;
    }

    public float getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(float val) {
        cellHeight = val;
    }

    public int getCellColumn() {
        return cellColumn;
    }

    public void setCellColumn(int val) {
        cellColumn = val;
    }

    public List<String> getCellImages() {
        return cellImages;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getCellImages.
     */
    public void setCellImages(List<String> val) {
        cellImages = val;
    }

}
