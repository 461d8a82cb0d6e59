/*
 * Lists classroom signalling commands, each bound to the integer code carried in Message.Command;
 * getCommandCode returns that code, numbered 0 to 17 in declaration order.
 */
package com.valnonix.classroom.msg;

public enum MessageActionCommand {
    文字消息命令(0),
    退出课堂(1),
    开始上课(2),
    课堂时间同步(3),
    打开白板(4),
    关闭白板(5),
    学生举手(6),
    副摄像头打开(7),
    副摄像头关闭(8),
    主副摄像头切换(9),
    踢出课堂(10),
    单独通话_开始(11),
    单独通话_结束(12),
    学生示范_开始(13),
    学生示范_结束(14),
    麦克风打开(15),
    学生静音(16),
    学生举手请放下(17);
    private int CommandCode;

    public int getCommandCode() {
        return CommandCode;
    }

    MessageActionCommand(int commandCode) {
        CommandCode = commandCode;
    }
}
