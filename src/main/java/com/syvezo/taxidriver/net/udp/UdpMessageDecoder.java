/*
 * Decodes each incoming datagram into a UdpMessage for the MINA codec filter. It reads the
 * datagram as UTF-8 JSON with "head" and "data" fields and maps the head with Gson. For a whole
 * message, data is parsed as the class UdpDiscriminator gives for the head type. For a part of a
 * split message, data is kept as a string for UdpClient to reassemble. Parse errors are thrown to
 * the filter chain.
 */
package com.syvezo.taxidriver.net.udp;

import android.util.Log;

import com.syvezo.taxidriver.net.GsonHelper;
import com.syvezo.taxidriver.net.udp.message.UdpDiscriminator;
import com.syvezo.taxidriver.net.udp.message.UdpHead;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.demux.MessageDecoder;
import org.apache.mina.filter.codec.demux.MessageDecoderResult;
import org.json.JSONException;
import org.json.JSONObject;

public class UdpMessageDecoder implements MessageDecoder {
    private Charset charset = Charset.forName("utf-8");

    @Override
    public MessageDecoderResult decodable(IoSession session, IoBuffer in) {
        // Claims every datagram, so no other decoder is ever asked.
        return MessageDecoderResult.OK;
    }

    @Override
    public MessageDecoderResult decode(IoSession session, IoBuffer in, ProtocolDecoderOutput out)
            throws CharacterCodingException, JSONException {
        // Reads from the buffer position to its limit, or to a NUL byte, as one UTF-8 string.
        String message = in.getString(charset.newDecoder());
        Log.i("UDP", "rec :" + message);
        JSONObject msg = new JSONObject(message);

        UdpHead head = GsonHelper.fromJson(msg.getString("head"), UdpHead.class);
        UdpMessage<?> m;
        // Parts of a split message keep their raw data until reassembled
        if (head.getPid() != null) {
            // The raw text is stored unparsed; it is only one piece of a Base64 payload.
            m = new UdpMessage<String>(head, msg.getString("data"));
        } else {
            Object data = GsonHelper.fromJson(msg.getString("data"),
                    UdpDiscriminator.getMessageType(head.getType()));
            m = new UdpMessage<Object>(head, data);
        }
        out.write(m);
        return MessageDecoderResult.OK;
    }

    /**
     * Nothing is kept between datagrams, so there is nothing left to flush.
     */
    @Override
    public void finishDecode(IoSession session, ProtocolDecoderOutput out) {

    }

}
