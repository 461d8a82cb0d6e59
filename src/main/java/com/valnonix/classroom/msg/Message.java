/*
 * Plain data carrier that MessageRoute serializes to JSON and sends over the data stream.
 */
package com.valnonix.classroom.msg;

public  class Message {
    public long MessageNum;
    public int Command;
    public MessageHeader Header;
    public MessageBody Body;
    public boolean MessageReplyComplete;
    public int ResultCode;

}
