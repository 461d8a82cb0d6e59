/*
 * Sends and receives classroom signalling over one Agora data stream that the constructor opens,
 * so the RtcEngine must be ready before a MessageRoute is built. Outgoing messages are built from
 * a MessageActionCommand, numbered, serialized to JSON bytes by GetMessage and sent three times 30
 * ms apart for a better chance of delivery. GetMessage(String) parses incoming JSON.
 * IsRepeatMessage lets a receiver discard the extra copies, because all three copies carry the
 * same message number.
 */
package com.valnonix.classroom.msg;

import android.util.Log;

import com.google.gson.Gson;

import google.architecture.common.util.GsonUtils;
import google.architecture.common.util.TimeUtil;

import io.agora.rtc.RtcEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>
 * 描述:消息调度中间件
 *      用于向指定的用户单独地发送消息，或者广播实时消息
 *      用于队列消息的去重复和排序，减少同一条信令消息重复收到
 *
 */
public class MessageRoute {
    private final RtcEngine _agora;
    private final int _localUid;
    /**
     * Stays -9999 only until the constructor replaces it with the id returned by createDataStream.
     */
    private int _msgStreamId = -9999;

    private static int MessageNum;

    public byte[] GetMessage(Message message) {
        GsonUtils gsonUtils = new GsonUtils();
        Gson gson = gsonUtils.getGson();
        String json = gson.toJson(message);
        // getBytes() encodes with the platform default charset.
        byte[] bytes = json.getBytes();
        Log.e("bytes", "===>>>>" + new String(bytes));
        return bytes;
    }


    public Message GetMessage(String json) {
        GsonUtils gsonUtils = new GsonUtils();
        Gson gson = gsonUtils.getGson();
        return gson.fromJson(json, Message.class);
    }

    /**
     * 发送已组装好的消息报文，连续发送三次
     */
    public Message SendMessage(Message message) throws InterruptedException {
        int ret = 0;
        // Three identical sends spaced 30 ms apart; all three share one MessageNum, so a receiver
        // can drop the copies with IsRepeatMessage.
        for (int i = 0; i < 3; i++) {
            ret = _agora.sendStreamMessage(_msgStreamId,GetMessage(message));
            if (i == 0) {
                Log.d("AAA","$loop#{i}  SendMessage ret={ret}, Num#{message.MessageNum}, fromUID:{_localUid} {message.Command.ToString()} -> ToUID:{message.Header.To_UID}");
            }
            // Only the last send's return code survives in ResultCode.
            message.ResultCode = ret;
            // The three pauses block the calling thread for about 90 ms in total.
            Thread.sleep(30);
        }
        return message;
    }

    public Message SendMessage(MessageActionCommand command)  {
        // Defaults: body "-1" and recipient uid -1.
        return SendMessage(command, "-1");
    }

    public Message SendMessage(MessageActionCommand command,String messageBody) {
        return SendMessage(command,-1,messageBody);
    }

    public Message SendMessage(MessageActionCommand command, int toUid ,String messageBody)  {
        Message message = new Message();
        // The current time followed by five digits of the sender's uid becomes the message number,
        // so two participants sending within the same millisecond still get different numbers.
        message.MessageNum = TimeUtil.getCurrentTimeInLong() * 100000 + _localUid % 100000;
        MessageHeader header = new MessageHeader();
        header.From_UID = _localUid;
        // Every message built here is flagged as broadcast, even when toUid names one user.
        header.IsBroadcast = true;
        header.Timestamp = TimeUtil.getCurrentTimeInString(TimeUtil.DATE_SXX);
        header.To_UID = toUid;
        message.Header = header;
        message.Command = command.getCommandCode();
        MessageBody body = new MessageBody();
        body.MessageContent = messageBody;
        message.Body = body;
        int ret = 0 ;
        // Same triple send as SendMessage(Message), but an interrupt during a pause is printed and
        // the loop continues instead of propagating.
        for (int i = 0; i < 3; i++) {
            ret = _agora.sendStreamMessage(_msgStreamId,GetMessage(message));
            if (i == 0) {
                Log.d("","$loop#{i}  SendMessage ret={ret}, Num#{message.MessageNum}, fromUID: {_localUid} {cmd.ToString()} -> to uid:{toUid}");
            }
            message.ResultCode = ret;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return message;
    }


    public MessageRoute( RtcEngine agora, int localUid) {
        _agora = agora;
        _localUid = localUid;
        // createDataStream(true, true) requests a reliable, ordered stream; every send uses its
        // id.
        _msgStreamId = _agora.createDataStream(true,true);
    }

    /** 消息缓存 */
    private static final Map<Long, Message> MessageCache = new HashMap<Long, Message>();
    /**
     * 是否是重复消息
     */
    public static boolean IsRepeatMessage(Message message) {
        // A null message is reported as new and is not cached.
        if (message == null) return false;

        long messageNum =message.MessageNum ;
        // Only the first copy of a number is stored; later copies return true without touching the
        // cache.
        if (MessageCache.containsKey(messageNum)) return true;

        // Example: with 1000 cached entries, a new number removes the 500 lowest keys and is then
        // added, leaving 501. Because numbers start with the send time, the lowest keys belong to
        // the oldest messages.
        if (MessageCache.size() >= 1000)
        {
        // 按key排序后移除最早的500条
            Map<Long, Message> treeMap =sortMapByKey(MessageCache);
            Long[] longs =new Long[treeMap.size()];
            //将取出的key保存到key数组中
            Long[] keys =treeMap.keySet().toArray(longs);
            for (int i = 0; i <500; i++) {
                // keys is ascending and holds at least 1000 entries here, so indices 0 to 499
                // always exist.
                long key =keys[i];
                if (MessageCache.containsKey(key))
                {
                 MessageCache.remove(key);
                }
            }

        }

        MessageCache.put(messageNum, message);
        return false;
    }

    /**
     * 消息队列按key排序
     *
     * @param oriMap 待排序的队列
     * @return 返回排序后的队列
     */
    private static Map<Long, Message> sortMapByKey(Map<Long, Message> oriMap) {
        // Returns null for empty input; IsRepeatMessage calls this only when 1000 or more entries
        // are cached, so it never receives null.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        }
        Map<Long, Message> sortedMap = new TreeMap<Long, Message>(
                ( key1,  key2) -> key1.compareTo(key2));
        sortedMap.putAll(oriMap);
        return sortedMap;
    }



}
