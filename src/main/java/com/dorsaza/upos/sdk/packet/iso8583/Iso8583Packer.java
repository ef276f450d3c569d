/*
 * Converts ISO 8583 messages to and from bytes using a field layout read from an XML template in
 * the app's assets. One shared instance is cached per template path: the static getInstance
 * methods create it, and the constructor loads the template into the static msgAttr. unpack builds
 * each message from msgAttr, while pack uses the attributes already attached to each field. Both
 * walk the same layout: optional header, message code (field 0), a 64- or 128-bit bitmap, then
 * each present field in ascending order.
 */
package com.dorsaza.upos.sdk.packet.iso8583;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterTemplateFactory;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.PacketCodec;
import com.dorsaza.upos.sdk.packet.iso8583.config.BaseCfgHandler;
import com.dorsaza.upos.sdk.packet.iso8583.config.FieldAttrType;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583Message;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583MessageAttr;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.model.IsoField;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * ISO8583 打包/解包工具类
 */
public class Iso8583Packer implements PrinterTemplateFactory, PacketCodec {
    private static final String logTag = Iso8583Packer.class.getSimpleName();
    private static Context appContext = null;
    /**
     * Asset path of the template. The two-argument getInstance replaces it when given a different
     * name, which also drops the cached instance.
     */
    private static String tplPath = "Iso8583/8583Tpl.xml";
    /**
     * Holds an empty attribute set until the first instance is built; the constructor then
     * replaces it with the loaded template, shared by every caller.
     */
    private static Iso8583MessageAttr msgAttr = new Iso8583MessageAttr();
    private static Iso8583Packer instance = null;

    /**
     * Private, so instances come only from getInstance; loading reads the static tplPath as it
     * stands at construction time.
     */
    private Iso8583Packer(Context ctx) throws Iso8583Exception {
        appContext = ctx;
        msgAttr = loadMsgAttr(ctx, tplPath);
    }

    /**
     * 读取xml配置文件
     */
    private static Iso8583MessageAttr loadMsgAttr(Context ctx, String tplPath) throws Iso8583Exception {
        // Builds a fresh attribute set from the XML. BaseCfg children configure the message
        // through their named handlers, then each Common child becomes one field attribute keyed
        // by its bit number.
        Iso8583MessageAttr msgAttr = new Iso8583MessageAttr();

        SAXReader reader = null;
        InputStream is = null;
        try {
            is = ctx.getResources().getAssets().open(tplPath);
        } catch (IOException e) {
            e.printStackTrace();
            // An asset that cannot be opened, e.g. a wrong template name, surfaces as an
            // Iso8583Exception carrying the IO message.
            throw new Iso8583Exception("0000#" + e.getMessage());
        }
        reader = new SAXReader();
        reader.setEncoding("UTF-8");
        // 禁止解析外部实体
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // If the parser rejects these features, the error is only printed and reading
            // continues with the parser's defaults.
            e.printStackTrace();
        }
        Document document;
        try {
            document = reader.read(is);
        } catch (DocumentException e) {
            throw new Iso8583Exception("#" + e.getMessage());
        }
        {
            // 基本配置属性设置
            Element baseCfg = (Element) document.selectSingleNode("/Fmt/BaseCfg");
            if (baseCfg == null) {
                throw new Iso8583Exception("0000#BaseCfg未定义");
            }
            // BaseCfg children whose names have no matching handler are skipped silently, unlike
            // unknown Common attributes, which abort loading.
            for (int i = 0; i < baseCfg.elements().size(); i++) {
                BaseCfgHandler fieldAttrType = BaseCfgHandler.find(((Element) baseCfg.elements().get(i)).getName());
                if (fieldAttrType != null) {
                    fieldAttrType.apply(msgAttr, ((Element) baseCfg.elements().get(i)));
                }
            }
        }
        {   // 通用域属性设置
            Element common = (Element) document.selectSingleNode("/Fmt/Common");
            if (common == null) {
                throw new Iso8583Exception("0000#Common未定义");
            }
            for (int i = 0; i < common.elements().size(); i++) {
                Iso8583FieldAttr attr = new Iso8583FieldAttr();
                List attrs = ((Element) common.elements().get(i)).attributes();
                for (int j = 0; j < attrs.size(); j++) {
                    // Every attribute name of a Common element must map to a FieldAttrType; the
                    // first unknown one is logged and aborts loading with its name in the message.
                    FieldAttrType fieldAttrType = FieldAttrType.fromName(((Attribute) attrs.get(j)).getName());
                    if (fieldAttrType == null) {
                        Log.e("noattr", ((Attribute) attrs.get(j)).getName());
                        throw new Iso8583Exception(((Attribute) attrs.get(j)).getName() + "#" + "属性配置错!");
                    }
                    fieldAttrType.apply(attr, ((Attribute) attrs.get(j)));
                }
                // Keyed by bit number, so if two Common entries share a number only the later one
                // is kept.
                msgAttr.getIso8583FieldAttrs().put(attr.getBitNo(), attr);
            }
        }
        return msgAttr;
    }

    /**
     * 获取实例
     */
    public synchronized static Iso8583Packer getInstance(Context ctx) throws Iso8583Exception {
        // The context matters only on first creation; later calls return the cached instance
        // whatever context is passed.
        if (instance == null) {
            instance = new Iso8583Packer(ctx);
        }
        return instance;
    }

    /**
     * 获取8583配置模板信息
     */
    public Iso8583MessageAttr getIso8583MsgAttr() {
        return msgAttr;
    }

    @Override
    public Object pack(Object message) throws CoreException {
        // Generic codec entry; an argument that is not an Iso8583Message fails with
        // ClassCastException.
        return pack((Iso8583Message) message);
    }

    @Override
    public Object unpack(Object packet) throws CoreException {
        // Generic codec entry; the packet must be a byte array or the cast throws
        // ClassCastException.
        return unpack((byte[]) packet);
    }

    /**
     * 8583打包成二进制数据
     */
    public byte[] pack(Iso8583Message msg) throws Iso8583Exception {
        ByteArrayOutputStream packetData = new ByteArrayOutputStream();
        try {

            Map<Integer, IsoField> isoFields = msg.getIsoFields();
            byte[] packHead = msg.getPackHead();
            if (packHead != null) {
                packetData.write(packHead);
            }
            // Field 0 holds the message-code attributes; its send format encodes msg.getMsgCode
            // rather than the field's own bytes.
            IsoField isoMsgCode = isoFields.get(0);
            if (isoMsgCode == null) {
                throw new Iso8583Exception("0000#消息域属性未定义");
            }
            packetData.write(isoMsgCode.getAttr().getSendFmt().pack(msg.getMsgCode().getBytes(), isoMsgCode.getAttr()));
            // A highest key above 64 selects a 128-bit bitmap with index 0 set as the extension
            // flag. For example, a highest key of 70 gives 16 bitmap bytes, while 64 gives 8.
            int maxBitNo = Collections.max(isoFields.keySet());
            BitSet bitmap;
            if (maxBitNo > 64) {
                bitmap = new BitSet(128);
                bitmap.set(0, true);
            } else {
                bitmap = new BitSet(64);
            }
            // Field i maps to bitmap index i-1, so field 2 sets index 1. Fields whose bytes are
            // null stay unmarked and are not written.
            for (int i = 2; i <= maxBitNo; i++) {
                IsoField isoField = isoFields.get(i);
                if (isoField != null) {
                    if (isoField.getBytes() != null) {
                        bitmap.set(i - 1, true);
                    }
                }
            }
            packetData.write(packBitmap(bitmap));
            Log.d(logTag, "size:" + bitmap.size());
            // Starts at 1 to skip the extension flag; each set index i is written from field i+1
            // by that field type's encoder.
            for (int i = 1; i < bitmap.size(); i++) {
                if (bitmap.get(i)) {
                    IsoField field = isoFields.get(i + 1);
                    if (field == null) {
                        throw new Iso8583Exception("0000#" + String.valueOf(i) + "域属性未定义");
                    }
                    if (field.getBytes() == null) {
                        throw new Iso8583Exception("0000#打包IO数据错");
                    }
                    packetData.write(field.getAttr().getType().encode(field));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new Iso8583Exception("0000#打包IO数据错");
        }
        return packetData.toByteArray();
    }

    /**
     * 将二进制数据解包成8583消息对象
     */
    public Iso8583Message unpack(byte[] data) throws CoreException {
        Iso8583Message msg = null;
        try {
            msg = new Iso8583Message(msgAttr.getIso8583FieldAttrs());
        } catch (CoreException e) {
            e.printStackTrace();
        }
        ByteArrayInputStream packetData = new ByteArrayInputStream(data);
        try {
            // Exactly headLen bytes are taken as the header, e.g. headLen 5 consumes bytes 0 to 4;
            // a length of zero gives an empty header.
            byte[] packHead = new byte[msgAttr.getBaseCfg().getHeadLen()];
            packetData.read(packHead);
            msg.setPackHead(packHead);
            Map<Integer, IsoField> isoFields = msg.getIsoFields();

            IsoField isoMsgCode = isoFields.get(0);
            if (isoMsgCode == null) {
                throw new Iso8583Exception("0000#消息域属性未定义");
            }
            // The message code is parsed with field 0's receive format and turned into a String
            // using the platform charset.
            byte[] msgCode = isoMsgCode.getAttr().getRecvFmt().parse(packetData, isoMsgCode.getAttr());
            msg.setMsgCode(new String(msgCode));
            ByteArrayOutputStream bitmap = new ByteArrayOutputStream();
            // Reads only the first bitmap byte so that its high bit can decide how many more
            // bitmap bytes follow.
            bitmap.write(packetData.read());

            // 首位为1表示存在扩展位图(共16字节)，否则为8字节
            byte[] byteofbit = toBinaryBytes(bitmap.toByteArray()[0]);
            byte[] bitmapSource;
            // Example: a first byte of 0x82 becomes "10000010", so 15 more bytes are read; 0x42
            // becomes "01000010", so only 7 more are read.
            if (byteofbit[0] == '1') {
                bitmapSource = new byte[15];
            } else {
                bitmapSource = new byte[7];
            }
            packetData.read(bitmapSource);
            bitmap.write(bitmapSource);
            byte[] btBitmap = bitmap.toByteArray();
            String bm = "";
            // Concatenates each bitmap byte as eight '0'/'1' characters, giving a 64- or
            // 128-character string.
            for (int k = 0; k < btBitmap.length; k++) {
                bm = bm + new String(toBinaryBytes(btBitmap[k]));
            }
            // Position m in the string stands for field m+1, and position 0 is skipped as the
            // extension flag. For example, "0110..." decodes fields 2 and 3, each read in turn
            // from the stream by its type's decoder.
            for (int m = 1; m < bm.length(); m++) {
                if (bm.charAt(m) == '1') {
                    Iso8583FieldAttr attr = (Iso8583FieldAttr) msgAttr.getIso8583FieldAttrs().get((m + 1));
                    if (attr == null) {
                        // A set bit with no template entry aborts with a CoreException whose code
                        // names the missing field number.
                        throw new CoreException((m + 1) + "域未定义");
                    } else {
                        byte[] ret = attr.getType().decode(attr, packetData);
                        IsoField field = new IsoField(attr, ret);
                        msg.setBitData((m + 1), field);
                    }
                }
            }
        } catch (IOException e) {
            // Read errors are printed and reported as an Iso8583Exception.
            e.printStackTrace();
            throw new Iso8583Exception("0000#解包IO数据错");
        }
        return msg;
    }

    /**
     * 装载tpl模板
     */
    public static synchronized Iso8583Packer getInstance(Context ctx, String tplFileName) throws Iso8583Exception {
        // A different template name discards the cached instance and reloads it; null or the
        // current name keeps the existing one.
        if (tplFileName != null && !tplFileName.equals(tplPath)) {
            instance = null;
            tplPath = tplFileName;
        }
        if (instance == null) {
            instance = new Iso8583Packer(ctx);
        }
        return instance;
    }

    /**
     * Description:把一个字节转换成8位二进制字符
     */
    private byte[] toBinaryBytes(byte value) {
        // Left-pads the binary string with '0' to eight characters. Masking with 0xff stops
        // negative bytes from producing 32 digits, e.g. (byte) 0x05 becomes "00000101".
        byte[] ret = new byte[8];
        Arrays.fill(ret, (byte) '0');
        byte[] bitmap = Integer.toBinaryString(value & 0xff).getBytes();
        System.arraycopy(bitmap, 0, ret, 8 - bitmap.length, bitmap.length);
        return ret;
    }

    /**
     * 打包域位图
     */
    private byte[] packBitmap(BitSet bitmap) {
        // Index 0 goes into the high bit of byte 0 and index 7 into its low bit, and so on. For
        // example, a 64-bit set with indexes 0 and 2 set gives a first byte of 0xA0 within 8 bytes
        // total.
        byte[] packed = new byte[(bitmap.size()) / 8];
        for (int i = 0; i < bitmap.size(); i++) {
            int index = (i) / 8;
            int offset = 7 - i % 8;
            packed[index] |= (bitmap.get(i) ? 1 : 0) << offset;
        }
        return packed;
    }
}
