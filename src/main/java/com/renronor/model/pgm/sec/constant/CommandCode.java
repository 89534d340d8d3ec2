/*
 * Enumerates the command types of a command frame, each pairing a private numeric code with a
 * Chinese description. Codes 0x01 to 0x1C are marked 上行 and codes from 0x3D on are marked 下行.
 * Frames are turned into constants through fromCode, and the description is what toString shows.
 */
package com.renronor.model.pgm.sec.constant;

/**
 * <p>
 * 命令帧的命令类型
 */
public enum CommandCode {

    /**
     * Upload codes are not contiguous: after 0x08 the list jumps to 0x15, and 0x16, 0x17 and 0x1B
     * are absent, so fromCode returns null for those.
     */
    SCJZXFSSXTZT(0x01, "上传建筑消防设施系统状态  上行"),
    SCJZXFSSBJYXZT(0x02, "上传建筑消防设施部件运行状态  " + "上行"),
    SCJZXFSSBJMNLZ(0x03, "上传建筑消防设施部件模拟量值  " + "上行"),
    SCJZXFSSCZXX(0x04, "上传建筑消防设施操作信息  上行"),
    SCJZXFSSRJBB(0x05, "上传建筑消防设施软件版本  上行"),
    SCJZXFSSXTPZQK(0x06, "上传建筑消防设施系统配置情况  上行"),
    SCJZXFSSBJPZQK(0x07, "上传建筑消防设施部件配置情况  上行"),
    SCJZXFSSXTSJ(0x08, "上传建筑消防设施系统时间  上行"),
    SCYHXXCSZZYXZT(0x15, "上传用户信息传输装置运行状态  上行"),
    SCYHXXCSZZCZXX(0x18, "上传用户信息传输装置操作信息  上行"),
    SCYHXXCSZZRJBB(0x19, "上传用户信息传输装置软件版本  上行"),
    SCYHXXCSZZPZQK(0x1A, "上传用户信息传输装置配置情况  上行"),
    SCYHXXCSZZXTSJ(0x1C, "上传用户信息传输装置系统时间  上行"),
    
    DJZXFSSXTZT(0x3D, "读建筑消防设施系统状态  下行"),
    DJZXFSSBJYXZT(0x3E, "读建筑消防设施部件运行状态  下行"),
    DJZXFSSBJMNLZ(0x3F, "读建筑消防设施部件模拟量值  下行"),
    DJZXFSSCZXX(0x40, "读建筑消防设施操作信息  下行"),
    DJZXFSSRJBB(0x41, "读建筑消防设施软件版本  下行"),
    DJZXFSSXTPZQK(0x42, "读建筑消防设施系统配置情况  下行"),
    DJZXFSSBJPZQK(0x43, "读建筑消防设施部件配置情况  下行"),
    DJZXFSSXTSJ(0x44, "读建筑消防设施系统时间  下行"),
    DYHXXCSZZYXZT(0x51, "读用户信息传输装置运行状态  下行"),
    DYHXXCSZZCZXX(0x54, "读用户信息传输装置操作信息记录  下行"),
    DYHXXCSZZRJBB(0x55, "读用户信息传输装置软件版本  下行"),
    DYHXXCSZZPZQK(0x56, "读用户信息传输装置配置情况  下行"),
    DYHXXCSZZXTSJ(0x58, "读用户信息传输装置系统时间  下行"),
    CSHYHXXCSZZ(0x59, "初始化用户信息传输装置  下行"),
    TBYHXXCSZZSZ(0x5A, "同步用户信息传输装置时钟  下行"),
	
	CGML(0x5B, "查岗命令  下行");
    
    
    /**
     * Scans the constants in declaration order and returns the first whose code equals the
     * argument, or null when none does; for example 0x59 gives CSHYHXXCSZZ, while 0x09 gives null,
     * so callers must handle null.
     */
    public final static CommandCode fromCode(int code) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].code == code) {
                return values()[i];
            }
        }
        return null;
    }

    private final int code;
    private final String description;

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the Chinese description rather than the constant name, so logs and string
     * concatenation show that text; name() still gives the identifier.
     */
    @Override
    public final String toString() {
        return description;
    }

    private CommandCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

}
