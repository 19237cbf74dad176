/*
 * Serializes a whole UdpMessage, head and data, to JSON with Gson and writes its bytes as one
 * datagram buffer.
 */
package com.syvezo.taxidriver.net.udp;

import android.util.Log;

import com.syvezo.taxidriver.net.GsonHelper;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.demux.MessageEncoder;

public class UdpMessageEncoder implements MessageEncoder {

    public void writeMessage(IoSession s, UdpMessage message, ProtocolEncoderOutput out) {
        String data = GsonHelper.toJson(message);
        Log.i("UDP", "send :" + data);
        // The buffer is sized to exactly the encoded byte length.
        IoBuffer buffer = IoBuffer.allocate(data.getBytes().length);
        buffer.put(data.getBytes());
        // flip sets the limit to the bytes written and rewinds to 0, so the output reads the whole
        // message.
        buffer.flip();
        out.write(buffer);
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput out) {
        writeMessage(session, (UdpMessage) message, out);
    }
}
