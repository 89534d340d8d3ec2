/*
 * Describes one part edited onto a full shot: its id, name, owning full shot id, type code, object
 * id, and a shape made of drawing ops with their float operands. toString turns the type code into
 * an EditPartType. opToShapeIndex maps an op position to where that op's operands start in shape.
 */
package com.renronor.model.map.fs;

import com.renronor.model.map.fs.type.EditPartType;

import java.io.Serializable;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.MessagePackMessage;

@MessagePackMessage
public class EditPart implements Serializable {

	private static final long serialVersionUID = 5585572302979278197L;

    @Index(0)
    private int id;

    @Index(1)
    private String name;

    @Index(2)
    private int fullShotId;

    /**
     * Compared against EditPartType values; a code with no match shows as null in toString.
     */
    @Index(3)
    private int type;

    @Index(4)
    private int objectId;

    /**
     * 0,1：Vertex
     * 2：Bezier Curve
     */
    @Index(5)
    private byte[] op;

    /**
     * Flat operand list read in op order: two floats for op 0 or 1, six for op 2.
     */
    @Index(6)
    private float[] shape;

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

    public int getFullShotId() {
        return fullShotId;
    }

    public void setFullShotId(int fullShotId) {
        this.fullShotId = fullShotId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public byte[] getOp() {
        return op;
    }

    public void setOp(byte[] op) {
        this.op = op;
    }

    public float[] getShape() {
        return shape;
    }

    public void setShape(float[] shape) {
        this.shape = shape;
    }

    @Override
    public String toString() {
        return this.id + " [" + EditPartType.get(this.type) + "] " + this.name;
    }

    /**
     * Returns the offset into the shape array of the op at the given index.
     */
    public int opToShapeIndex(int index) {
        // Sums the operand counts of the ops before index, and other op codes add nothing.
        // Example: op {0, 2, 1} with index 2 gives 2 + 6 = 8. A null op, or an index at or past
        // its length, returns 0.
        int ret = 0;
        if(op != null && index < op.length) {
            for(int i = 0; i < index; i++) {
                switch (op[i]) {
                case 0:
                case 1:
                    ret += 2;
                    break;
                case 2:
                    ret += 6;
                    break;
                default:
                    break;
                }
            }
        }

        return ret;
    }

}
