/*
 * Carries the result of one run of a test path in a mall: two Point2D lists, target and located,
 * an int checker, start and end times, a sampling gap, and minimum distance, maximum distance and
 * score values. Nothing here computes those numbers; callers set every field and the class only
 * carries them. MessagePack packs the fields in the order the @Index values give, so changing an
 * index breaks reading data packed before.
 */
package com.renronor.model.map.testpath;

import com.renronor.model.map.Point2D;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class TestPathRecord implements Serializable {
    private static final long serialVersionUID = 3344829528266300408L;

    @Index(0)
    private int id;
    @Index(1)
    private int mallId;
    /**
     * Links to the test path by number only; no TestPath object is held, so packing this record
     * never packs a path.
     */
    @Index(2)
    private int testPathId;
    /**
     * Both point lists are stored as passed, with no check that they are non-null or of equal
     * length.
     */
    @Index(3)
    private List<Point2D> targetPoints;
    @Index(4)
    private List<Point2D> locatePoints;
    @Index(5)
    private int checker;
    @Index(6)
    private Date startTime;
    @Index(7)
    private Date endTime;
    /**
     * samplingTimeGap is a plain int with no unit fixed here, and minDistance, maxDistance and
     * score stay 0.0 until set, so an unscored record reads the same as a score of zero.
     */
    @Index(8)
    private int samplingTimeGap;
    @Index(9)
    private double minDistance;
    @Index(10)
    private double maxDistance;
    @Index(11)
    private double score;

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

    public int getTestPathId() {
        return testPathId;
    }

    public void setTestPathId(int testPathId) {
        this.testPathId = testPathId;
    }

    public List<Point2D> getTargetPoints() {
        return targetPoints;
    }

    public void setTargetPoints(List<Point2D> targetPoints) {
        this.targetPoints = targetPoints;
    }

    public List<Point2D> getLocatePoints() {
        return locatePoints;
    }

    public void setLocatePoints(List<Point2D> locatePoints) {
        this.locatePoints = locatePoints;
    }

    public int getChecker() {
        return checker;
    }

    public void setChecker(int checker) {
        this.checker = checker;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getSamplingTimeGap() {
        return samplingTimeGap;
    }

    public void setSamplingTimeGap(int samplingTimeGap) {
        this.samplingTimeGap = samplingTimeGap;
    }

    public double getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(double minDistance) {
        this.minDistance = minDistance;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
