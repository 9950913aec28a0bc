/*
 * Combines two roles: an abstract base for message types that carry a type code and serialize into
 * exactly sized byte arrays, and a set of static helpers for Thrift encoding, hashing, comparison,
 * file I/O and device state. Encoding runs encodeBytes, then estimatedSize to size the array, then
 * writeToBytes, which drives the subclass's write and checks that the array was filled. Decoding
 * runs parseFrom, which wraps the bytes in a TagStream, calls the subclass's readFrom and then
 * checks the closing tag. sendBind fills a BindPayload subclass, encodes it through encodeBytes
 * and passes the request to a callback. The static comparator is shared by the list and map
 * comparison helpers.
 */
package app.monitor;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;

import com.tencent.bugly.crashreport.crash.jni.b_2;
import com.xiaomi.push.service.j0_2;
import com.xiaomi.push.service.y_2;

import device.DeviceState;
import enums.EnumUtil;
import logging.LogFormatter;
import memory.ByteArrayWriter;
import network.HttpHelper;
import reporting.ErrorReporter;

public abstract class ThriftBase {
    /**
     * Fixed at construction; encodeBytes only serializes when this is 6 and returns null for any
     * other code.
     */
    public final int type;
    public static final boolean debug = false;
    /**
     * Static and mutable, so one value is shared by every instance and subclass.
     */
    public static int sequenceId = 1;
    /**
     * Shared by compareLists and compareMaps to order elements, keys and values.
     */
    public static final b_2 comparator = new b_2(2);

    /**
     * True only when the buffer exposes its whole backing array: no array offset, position at 0,
     * and the limit equal to the capacity. For example, a buffer from ByteBuffer.wrap(new byte[8])
     * qualifies, but the same buffer after one get() does not.
     */
    public static boolean isSimpleBuffer(ByteBuffer byteBuffer) {
        return byteBuffer.hasArray() && byteBuffer.position() == 0 && byteBuffer.arrayOffset() == 0 && byteBuffer.remaining() == byteBuffer.capacity();
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Returns null both for a null struct and for a write that throws ThriftException, so callers
     * cannot tell the two cases apart from the result.
     */
    public static byte[] serializeToBytes(ThriftStruct tBase) {
        if (tBase == null) {
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The transport writes straight into the byte array stream, so the stream's contents
            // after tBase.write are the complete encoding.
            StreamTransport streamTransport = new StreamTransport(8);
            streamTransport.outputStream = byteArrayOutputStream;
            ThriftProtocol thriftProtocol = new ThriftProtocol(streamTransport);
            byteArrayOutputStream.reset();
            tBase.write(thriftProtocol);
            return byteArrayOutputStream.toByteArray();
        } catch (ThriftException e) {
            ErrorReporter.error("convertThriftObjectToBytes catch TException.", e);
            return null;
        }
    }

    /**
     * Input without the 4-byte magic prefix is returned unchanged, and so is input shorter than 4
     * bytes. Input with the magic is parsed as a 15-byte header plus a body. Only compression type
     * 2 is inflated with GZIP; any other type returns the body as it stands.
     */
    public static byte[] unwrapCompressed(byte[] bArr) {
        if (bArr.length < 4) {
            return bArr;
        }
        for (int i = 0; i < 4; i++) {
            if (Packet.MAGIC[i] != bArr[i]) {
                return bArr;
            }
        }
        Packet packet = null;
        if (bArr.length >= 4) {
            boolean matches = true;
            for (int i2 = 0; i2 < 4; i2++) {
                if (Packet.MAGIC[i2] != bArr[i2]) {
                    matches = false;
                    break;
                }
            }
            // 15 is the header size: 4 magic, 2 skipped, 1 type, 4 length and 4 body length. A
            // shorter input, or a body length that is negative or larger than the bytes left,
            // leaves packet null.
            if (matches && bArr.length >= 15) {
                // Header: magic, a skipped short, compression type, uncompressed length, body length, body
                ByteBuffer buffer = ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN);
                buffer.getInt();
                buffer.getShort();
                byte compressionType = buffer.get();
                int length = buffer.getInt();
                int bodyLength = buffer.getInt();
                if (bodyLength >= 0 && bodyLength <= buffer.remaining()) {
                    byte[] body = new byte[bodyLength];
                    buffer.get(body);
                    packet = new Packet(compressionType, length, body);
                }
            }
        }
        if (packet == null) {
            // Fallback for a header that fails to parse: the whole input is treated as an
            // uncompressed body, so it comes back unchanged.
            packet = new Packet((byte) 0, bArr.length, bArr);
        }
        byte[] data = packet.data;
        byte compressionType = packet.compressionType;
        if (compressionType != 0 && compressionType == 2) {
            int length = packet.length;
            if (length < 0) {
                return data;
            }
            GZIPInputStream gZIPInputStream = null;
            try {
                gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(data));
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                int total = 0;
                // Reads at most the declared uncompressed length. If the GZIP stream ends early,
                // the partial output is returned; if it throws IOException, the still-compressed
                // body is returned.
                while (total < length) {
                    int read = gZIPInputStream.read(chunk, 0, Math.min(chunk.length, length - total));
                    if (read == -1) {
                        break;
                    }
                    output.write(chunk, 0, read);
                    total += read;
                }
                return output.toByteArray();
            } catch (IOException unused) {
                return data;
            } finally {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return data;
    }

    /**
     * Hashes the UTF-8 bytes, falling back to the platform charset. The %032X format left-pads
     * with zeros to exactly 32 uppercase hex digits, so a digest whose first byte is 0x00 still
     * yields 32 characters. An empty or null input gives "".
     */
    public static String md5HexUpper(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] bytes;
            try {
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                bytes = str.getBytes();
            }
            instance.update(bytes);
            str = String.format("%1$032X", new BigInteger(1, instance.digest()));
        } catch (NoSuchAlgorithmException e) {
        }
        return str;
    }

    /**
     * Example: "abcdef" becomes "ab*de*". With a length under 3, length / 3 is 0 and is raised to
     * 1, so every index passes the modulo test and "ab" becomes "**".
     */
    public static String maskString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        int length = str.length();
        // every i-th character is masked; strings shorter than 3 are masked completely
        int i = 3;
        if (length < 3) {
            int i4 = length / 3;
            if (i4 <= 1) {
                i4 = 1;
            }
            if (i4 <= 3) {
                i = i4;
            }
        }
        for (int i2 = 0; i2 < length; ) {
            int i3 = i2 + 1;
            if (i3 % i == 0) {
                stringBuilder.append("*");
                i2 = i3;
            } else {
                stringBuilder.append(str.charAt(i2));
                i2 = i3;
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Takes hex characters 8 to 23 of the 32-character lowercase MD5 from md5Hex, giving 16
     * characters from the middle of the digest.
     */
    public static String md5Half(String str) {
        return md5Hex(str).subSequence(8, 24).toString();
    }

    /**
     * Same scheme as md5HexUpper but with SHA1 and 40 zero-padded uppercase digits. A null input
     * returns null here, not "".
     */
    public static String sha1Hex(String str) {
        if (str == null) {
            return null;
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            byte[] bytes;
            try {
                bytes = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                bytes = str.getBytes();
            }
            instance.update(bytes);
            str = String.format("%1$040X", new BigInteger(1, instance.digest()));
        } catch (NoSuchAlgorithmException e) {
        }
        return str;
    }

    /**
     * Returns only -1, 0 or 1 and compares instead of subtracting, so extreme values such as
     * Integer.MIN_VALUE against 1 cannot overflow.
     */
    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        return i2 < i ? 1 : 0;
    }

    public static int compareLongs(long j, long j2) {
        if (j < j2) {
            return -1;
        }
        return j2 < j ? 1 : 0;
    }

    /**
     * Size decides first, so a shorter list always sorts first whatever its contents: [5] against
     * [1, 2] gives -1. Lists of equal size are compared element by element with the shared
     * comparator, and the first difference is returned.
     */
    public static int compareLists(List list, List list2) {
        int compareInts = compareInts(list.size(), list2.size());
        if (compareInts != 0) {
            return compareInts;
        }
        for (int i = 0; i < list.size(); i++) {
            compareInts = comparator.compare(list.get(i), list2.get(i));
            if (compareInts != 0) {
                return compareInts;
            }
        }
        return 0;
    }

    /**
     * Size decides first, as in compareLists. Each map is then copied into a TreeMap ordered by
     * the shared comparator, so entries are paired in sorted key order rather than hash order.
     * Keys are compared before values at each position.
     */
    public static int compareMaps(Map map, Map map2) {
        int size = map.size();
        int size2 = map2.size();
        int compareTo = size != size2 ? size < size2 ? -1 : 1 : 0;
        if (compareTo != 0) {
            return compareTo;
        }
        b_2 valueComparator = comparator;
        TreeMap treeMap = new TreeMap(valueComparator);
        treeMap.putAll(map);
        Iterator it = treeMap.entrySet().iterator();
        TreeMap treeMap2 = new TreeMap(valueComparator);
        treeMap2.putAll(map2);
        Iterator it2 = treeMap2.entrySet().iterator();
        while (it.hasNext() && it2.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Map.Entry entry2 = (Map.Entry) it2.next();
            compareTo = valueComparator.compare(entry.getKey(), entry2.getKey());
            if (compareTo != 0) {
                return compareTo;
            }
            compareTo = valueComparator.compare(entry.getValue(), entry2.getValue());
            if (compareTo != 0) {
                return compareTo;
            }
        }
        return 0;
    }

    /**
     * Only the URL length and the UTF-8 byte length of the body feed the result; httpHelper and
     * arrayList are not read. Example: a 40-character URL and a 1000-byte body give (1243 / 1448)
     * * 132 + 1080 + 40 + 1000 = 0 + 2120 = 2120. A 1300-byte body adds one 132 step, because 1543
     * / 1448 is 1.
     */
    public static int estimatePacketSize(HttpHelper httpHelper, String str, ArrayList arrayList, String str2) {
        int length = str.length();
        int length2 = 0;
        if (!TextUtils.isEmpty(str2)) {
            try {
                length2 = str2.getBytes("UTF-8").length;
            } catch (UnsupportedEncodingException e) {
            }
        }
        return ((length2 + 243) / 1448) * 132 + 1080 + length + length2;
    }

    /**
     * Follows Boolean.compareTo, so false sorts before true.
     */
    public static int compareBooleans(boolean z, boolean z2) {
        return Boolean.valueOf(z).compareTo(Boolean.valueOf(z2));
    }

    /**
     * Draws each character uniformly from the 62 letters and digits. A length of 0 or less gives
     * "".
     */
    public static String randomString(int i) {
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            stringBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(62)));
        }
        return stringBuffer.toString();
    }

    /**
     * Returns null without any network access when GlobalSwitch is off. Otherwise each candidate
     * URL for the host is tried in order, and every attempt is reported with its elapsed time and
     * estimated size.
     */
    public static String fetchServerAddress(Context context) {
        HttpHelper httpHelper = new HttpHelper();
        String str = null;
        if (GlobalSwitch.isEnabled()) {
            try {
                ArrayList arrayList = new ArrayList();
                SampleSizing sampleSizing = SampleSizing.getInstance();
                String str2 = "https://resolver.msg.global.xiaomi.net/psc/?t=a";
                if (TextUtils.isEmpty(str2)) {
                    throw new IllegalArgumentException("the url is empty");
                }
                String host = new URL(str2).getHost();
                MembershipTheme membershipTheme = sampleSizing.getForHost(host, true);
                arrayList = membershipTheme.getUrls(str2);
                // Guarantees the fixed URL is tried at least once. When the candidate list lacks
                // it, it is appended and so is tried last.
                if (!arrayList.contains(str2)) {
                    arrayList.add(str2);
                }
                String result = null;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    String str3 = (String) arrayList.get(i);
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        result = HttpHelper.fetch(null, str3, context);
                        // The first non-empty response is reported with status 0 and returned at
                        // once. Empty responses and IOExceptions are reported with status -1 and
                        // the loop moves to the next URL.
                        if (!TextUtils.isEmpty(result)) {
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            long packetSize = estimatePacketSize(httpHelper, str3, null, result);
                            try {
                                membershipTheme.report(new URL(str3).getHost(), 0, currentTimeMillis2, packetSize, null);
                            } catch (MalformedURLException e) {
                            }
                            return result;
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                        long packetSize = estimatePacketSize(httpHelper, str3, null, result);
                        try {
                            membershipTheme.report(new URL(str3).getHost(), -1, currentTimeMillis3, packetSize, null);
                        } catch (MalformedURLException e) {
                        }
                    } catch (IOException e2) {
                        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                        long packetSize = estimatePacketSize(httpHelper, str3, null, result);
                        try {
                            membershipTheme.report(new URL(str3).getHost(), -1, currentTimeMillis4, packetSize, e2);
                        } catch (MalformedURLException e) {
                        }
                        e2.printStackTrace();
                    }
                }
                // Reached only when no URL gave a non-empty response, so the result is the last
                // attempt's empty string, or null if that attempt threw.
                return result;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        return str;
    }

    /**
     * Decodes with the platform default charset in 2048-character chunks. Returns null on any
     * IOException, after logging the path and message. The finally block closes the reader on
     * every path.
     */
    public static String readFileToString(File file) {
        StringWriter stringWriter = new StringWriter();
        Reader reader = null;
        try {
            reader = new InputStreamReader(new BufferedInputStream(new FileInputStream(file)));
            char[] cArr = new char[2048];
            while (true) {
                int read = reader.read(cArr);
                if (read == -1) {
                    return stringWriter.toString();
                }
                stringWriter.write(cArr, 0, read);
            }
        } catch (IOException e) {
            ErrorReporter.warn("read file :" + file.getAbsolutePath() + " failure :" + e.getMessage());
            return null;
        } finally {
            closeQuietly(reader);
            closeQuietly(stringWriter);
        }
    }

    /**
     * Hashes the platform-charset bytes, so str must not be null. b & 127 plus 128 for negative
     * bytes gives the unsigned value, e.g. byte -1 becomes 255 ("ff"). Values below 16 get a
     * leading "0", so the result is always 32 lowercase hex characters.
     */
    public static String md5Hex(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            StringBuffer stringBuffer = new StringBuffer();
            instance.update(str.getBytes());
            for (byte b : instance.digest()) {
                int i = b & 127;
                if (b < (byte) 0) {
                    i += 128;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(i < 16 ? "0" : "");
                stringBuilder.append(Integer.toHexString(i).toLowerCase());
                stringBuffer.append(stringBuilder.toString());
            }
            return stringBuffer.toString();
        } catch (NoSuchAlgorithmException unused) {
            return null;
        }
    }

    /**
     * Joins with commas and no spaces. A null element leaves an empty slot, so [a, null, b]
     * becomes "a,,b". An empty collection gives "" and a null collection gives null.
     */
    public static String joinCollection(Collection collection) {
        if (collection == null) {
            return null;
        }
        Iterator it = collection.iterator();
        if (it == null) {
            return null;
        }
        if (!it.hasNext()) {
            return "";
        }
        Object next = it.next();
        if (it.hasNext()) {
            StringBuffer stringBuffer = new StringBuffer(256);
            if (next != null) {
                stringBuffer.append(next);
            }
            while (it.hasNext()) {
                stringBuffer.append(",");
                next = it.next();
                if (next != null) {
                    stringBuffer.append(next);
                }
            }
            return stringBuffer.toString();
        } else {
            // A single-element collection skips the buffer and uses the element's own toString.
            return next.toString();
        }
    }

    /**
     * Returns the same buffer when isSimpleBuffer holds. Otherwise it copies the remaining bytes
     * into a new array-backed buffer that starts at position 0. The source's position is not
     * moved, because System.arraycopy reads the backing array directly. The source must expose an
     * accessible array, since array() is called.
     */
    public static ByteBuffer ensureArrayBacked(ByteBuffer byteBuffer) {
        if (isSimpleBuffer(byteBuffer)) {
            return byteBuffer;
        }
        byte[] bArr;
        if (isSimpleBuffer(byteBuffer)) {
            bArr = byteBuffer.array();
        } else {
            // Copies from arrayOffset plus position, which is where the buffer's remaining bytes
            // start inside its backing array.
            bArr = new byte[byteBuffer.remaining()];
            int remaining = byteBuffer.remaining();
            byte[] bArr2 = byteBuffer.array();
            System.arraycopy(bArr2, byteBuffer.arrayOffset() + byteBuffer.position(), bArr, 0, remaining);
        }
        return ByteBuffer.wrap(bArr);
    }

    /**
     * Sums bit values: the flag from DeviceState, 4 when the battery status is charging (2) or
     * full (5), 8 when the keyguard restricts input, and 16 from the final check. Example: a
     * charging, locked device with a zero DeviceState flag gives 4 + 8 = 12. Addition matches a
     * bitwise OR only while these values do not overlap.
     */
    public static short computeStateFlags(Context context, String str) {
        int i = 0;
        int b = EnumUtil.toFlag(DeviceState.query(context, str, false));
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Intent intent = null;
        try {
            // Registering a null receiver for this sticky broadcast returns the last battery
            // intent without subscribing. A failure leaves intent null and the charging bit unset.
            intent = context.registerReceiver(null, intentFilter);
        } catch (Exception unused) {
        }
        int i2 = 0;
        if (intent != null) {
            int intExtra = intent.getIntExtra("status", -1);
            if (intExtra == 2 || intExtra == 5) {
                i2 = 4;
            }
        }
        i2 += b;
        boolean z = false;
        try {
            z = ((KeyguardManager) context.getSystemService("keyguard")).inKeyguardRestrictedInputMode();
        } catch (Exception e) {
            ErrorReporter.logException(e);
        }
        int i3 = i2 + (z ? 8 : 0);
        y_2.j(context);
        return (short) (i3 + (y_2.l() ? 16 : i));
    }

    /**
     * The payload starts with every string empty. Token, client attrs and cloud attrs are set only
     * when the matching client value is non-empty, while kick and method are always set. The
     * request is sent through the callback only after the payload is encoded. clientInfo.h must be
     * a decimal integer, or Integer.parseInt throws NumberFormatException.
     */
    public static void sendBind(j0_2 clientInfo, String str, BindCallback callback) throws RequiredFieldException, ThriftRuntimeException {
        BindPayload payload = new BindPayload(6);
        payload.token = "";
        payload.kick = "";
        payload.method = "";
        payload.clientAttrs = "";
        payload.cloudAttrs = "";
        payload.signature = "";
        payload.cachedSize = -1;
        String str2;
        if (!TextUtils.isEmpty(clientInfo.c)) {
            str2 = clientInfo.c;
            payload.hasToken = true;
            payload.token = str2;
        }
        if (!TextUtils.isEmpty(clientInfo.f)) {
            str2 = clientInfo.f;
            payload.hasClientAttrs = true;
            payload.clientAttrs = str2;
        }
        if (!TextUtils.isEmpty(clientInfo.g)) {
            str2 = clientInfo.g;
            payload.hasCloudAttrs = true;
            payload.cloudAttrs = str2;
        }
        str2 = clientInfo.e ? "1" : "0";
        payload.hasKick = true;
        payload.kick = str2;
        // Without an explicit method, the payload uses the SASL method name. The signature branch
        // below still tests the original, empty clientInfo.d.
        if (TextUtils.isEmpty(clientInfo.d)) {
            payload.hasMethod = true;
            payload.method = "XIAOMI-SASL";
        } else {
            str2 = clientInfo.d;
            payload.hasMethod = true;
            payload.method = str2;
        }
        String str3 = null;
        BindRequest bindRequest = new BindRequest();
        bindRequest.setFrom(clientInfo.b);
        bindRequest.setChannelId(Integer.parseInt(clientInfo.h));
        bindRequest.packageName = clientInfo.a;
        bindRequest.setCommand("BIND", null);
        bindRequest.setPacketId(bindRequest.getPacketId());
        ErrorReporter.info("[Slim]: bind id=" + bindRequest.getPacketId());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("challenge", str);
        hashMap.put("token", clientInfo.c);
        hashMap.put("chid", clientInfo.h);
        hashMap.put("from", clientInfo.b);
        hashMap.put("id", bindRequest.getPacketId());
        hashMap.put("to", "xiaomi.com");
        if (clientInfo.e) {
            hashMap.put("kick", "1");
        } else {
            hashMap.put("kick", "0");
        }
        if (TextUtils.isEmpty(clientInfo.f)) {
            hashMap.put("client_attrs", "");
        } else {
            hashMap.put("client_attrs", clientInfo.f);
        }
        if (TextUtils.isEmpty(clientInfo.g)) {
            hashMap.put("cloud_attrs", "");
        } else {
            hashMap.put("cloud_attrs", clientInfo.g);
        }
        // Both PASS methods require non-empty security, or InvalidParameterException is thrown.
        // The signature is a Base64 SHA1 of the joined string, and any hashing failure ends in
        // IllegalStateException.
        if ("XIAOMI-PASS".equals(clientInfo.d) || "XMPUSH-PASS".equals(clientInfo.d)) {
            String str4 = clientInfo.d;
            String str5 = clientInfo.i;
            if (TextUtils.isEmpty(str5)) {
                throw new InvalidParameterException("security is not nullable");
            }
            // signature base: METHOD&key=value&...&security, keys sorted
            ArrayList<String> arrayList = new ArrayList<>();
            if (str4 != null) {
                arrayList.add(str4.toUpperCase());
            }
            if (!hashMap.isEmpty()) {
                // TreeMap sorts the keys, giving the order challenge, chid, client_attrs,
                // cloud_attrs, from, id, kick, to, token. The base therefore reads
                // METHOD&challenge=...&chid=...&...&token=...&security.
                for (Map.Entry<String, String> entry : new TreeMap<>(hashMap).entrySet()) {
                    arrayList.add(String.format("%s=%s", new Object[]{entry.getKey(), entry.getValue()}));
                }
            }
            arrayList.add(str5);
            StringBuilder stringBuilder = new StringBuilder();
            boolean z = true;
            for (String str6 : arrayList) {
                if (!z) {
                    stringBuilder.append('&');
                }
                stringBuilder.append(str6);
                z = false;
            }
            str2 = stringBuilder.toString();
            try {
                str3 = String.valueOf(Base64Coder.encode(MessageDigest.getInstance("SHA1").digest(str2.getBytes("UTF-8"))));
            } catch (NoSuchAlgorithmException e) {
                ErrorReporter.error("CloudCoder.hash4SHA1 ", e);
            } catch (UnsupportedEncodingException e2) {
                ErrorReporter.error("CloudCoder.hash4SHA1 ", e2);
            } catch (Exception e3) {
                ErrorReporter.error("CloudCoder.hash4SHA1 ", e3);
            }
            if (str3 == null) {
                throw new IllegalStateException("failed to SHA1");
            }
        } else {
            "XIAOMI-SASL".equals(clientInfo.d);
        }
        payload.hasSignature = true;
        payload.signature = str3;
        // Encoding goes through encodeBytes, so the payload's estimatedSize must match exactly
        // what its write produces.
        bindRequest.setPayload(payload.encodeBytes(), null);
        callback.send(bindRequest);
    }

    /**
     * A null array throws ThriftException. A non-empty array also sets the protocol's read-length
     * limit to the array length. The transport then reads from index 0 up to the array's end.
     */
    public static void deserializeFromBytes(ThriftStruct tBase, byte[] bArr) throws ThriftException {
        if (bArr == null) {
            throw new ThriftException("the message byte is empty.");
        }
        int length = bArr.length;
        ByteArrayTransport byteArrayTransport = new ByteArrayTransport(8);
        ThriftProtocol tIOStreamProtocol = new ThriftInputProtocol(byteArrayTransport);
        if (length != 0) {
            tIOStreamProtocol.readLength = length;
            tIOStreamProtocol.checkReadLength = true;
        }
        int length2 = bArr.length;
        byteArrayTransport.buffer = bArr;
        byteArrayTransport.position = 0;
        byteArrayTransport.endPosition = length2;
        tBase.read(tIOStreamProtocol);
    }

    /**
     * Passes Integer.MAX_VALUE, so nesting depth is in practice unbounded here. Use skipFieldDepth
     * to cap it.
     */
    public static void skipField(ThriftProtocol iloProtocol, byte b) throws ThriftException {
        skipFieldDepth(iloProtocol, b, Integer.MAX_VALUE);
    }

    /**
     * Reads and discards one value of Thrift type code b. Each nested struct, map, set or list
     * lowers the depth budget by one, and hitting 0 throws ThriftException. An unrecognised type
     * code reads nothing.
     */
    public static void skipFieldDepth(ThriftProtocol iloProtocol, byte b, int i) throws ThriftException {
        if (i <= 0) {
            throw new ThriftException("Maximum skip depth exceeded");
        }
        int i2 = 0;
        ListMetadata s;
        MapMetadata f;
        switch (b) {
            case (byte) 2:
                iloProtocol.readBool();
                return;
            case (byte) 3:
                iloProtocol.readByte();
                return;
            case (byte) 4:
                // Type 4 is a double, stored as 8 bytes, so reading an I64 consumes it. The
                // converted value is thrown away.
                Double.longBitsToDouble(iloProtocol.readI64());
                return;
            case (byte) 6:
                iloProtocol.readI16();
                return;
            case (byte) 8:
                iloProtocol.readI32();
                return;
            case (byte) 10:
                iloProtocol.readI64();
                return;
            case (byte) 11:
                iloProtocol.readBinary();
                return;
            case (byte) 12:
                // Skips struct fields until a field of type 0, the stop marker.
                while (true) {
                    byte b2 = iloProtocol.readFieldBegin().type;
                    if (b2 == (byte) 0) {
                        return;
                    }
                    skipFieldDepth(iloProtocol, b2, i - 1);
                }
            case (byte) 13:
                f = iloProtocol.readMapBegin();
                // Each map entry needs its key and its value skipped, in that order, so the entry
                // count from the map header is consumed twice per step.
                while (i2 < f.size) {
                    skipFieldDepth(iloProtocol, f.keyType, i - 1);
                    skipFieldDepth(iloProtocol, f.valueType, i - 1);
                    i2++;
                }
                return;
            case (byte) 14:
                s = iloProtocol.readSetBegin();
                while (i2 < s.size) {
                    skipFieldDepth(iloProtocol, s.elemType, i - 1);
                    i2++;
                }
                return;
            case (byte) 15:
                s = iloProtocol.readListBegin();
                while (i2 < s.size) {
                    skipFieldDepth(iloProtocol, s.elemType, i - 1);
                    i2++;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Ignores a null argument and swallows any exception thrown by close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception unused) {
            }
        }
    }

    public ThriftBase(int i) {
        this.type = i;
    }

    /**
     * Returns -1 by default. encodeBytes uses this as the array size, so any type-6 subclass must
     * return its exact encoded size, or new byte[-1] throws.
     */
    public int estimatedSize() {
        return -1;
    }

    /**
     * Subclasses decode their fields from the stream and return the populated message. parseFrom
     * requires the stream's lastTag to be 0 afterwards.
     */
    public abstract ThriftBase readFrom(TagStream tagStream);

    /**
     * Calls readBytes with the current offset and the count still missing until exactly i bytes
     * are in bArr, then returns i. A call that returns 0 or a negative count throws
     * RequiredFieldException, with the requested and received counts in the message.
     */
    public int readFully(int i, byte[] bArr) throws RequiredFieldException {
        int i2 = 0;
        while (i2 < i) {
            int readBytes = readBytes(i2, bArr, i - i2);
            if (readBytes <= 0) {
                throw new RequiredFieldException(LogFormatter.format(i, i2, "Cannot read. Remote side has closed. Tried to read ", " bytes, but only got ", " bytes."));
            }
            i2 += readBytes;
        }
        return i2;
    }

    /**
     * Contract used by readFully: fill bArr starting at offset i with up to i2 bytes and return
     * how many were read, or 0 or less when nothing more is available.
     */
    public abstract int readBytes(int i, byte[] bArr, int i2) throws RequiredFieldException;

    public int getDefaultType() {
        return 0;
    }

    public void onSizeHint(int i) {
    }

    /**
     * Does nothing for an existing file or directory. Creates missing parent directories before
     * the file. Any failure, including a path without a parent, is caught and printed, so callers
     * must check existence themselves.
     */
    public static void ensureFileExists(File file) {
        try {
            if (file.isDirectory()) {
                return;
            }
            if (file.exists()) {
                return;
            }
            File parentFile = file.getParentFile();
            if (!(parentFile.exists() || parentFile.mkdirs())) {
                return;
            }
            file.createNewFile();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Creates the parent directories only when the file itself is missing. Overwrites any existing
     * contents using the platform charset. Write errors are logged, not thrown, and the writer is
     * always closed.
     */
    public static void writeStringToFile(File file, String str) {
        if (!file.exists()) {
            ErrorReporter.warn("mkdir " + file.getAbsolutePath());
            file.getParentFile().mkdirs();
        }
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
            writer.write(str);
        } catch (IOException e) {
            ErrorReporter.warn("write file :" + file.getAbsolutePath() + " failure :" + e.getMessage());
        } finally {
            closeQuietly(writer);
        }
    }

    public abstract void write(ByteArrayWriter byteArrayWriter) throws IOException;

    /**
     * Only type 6 is serialized; any other type returns null. The array is exactly estimatedSize
     * bytes, and writeToBytes rejects output that does not fill it.
     */
    public byte[] encodeBytes() throws RequiredFieldException {
        switch (this.type) {
            case 6:
                int estimatedSize = estimatedSize();
                byte[] bArr = new byte[estimatedSize];
                writeToBytes(0, bArr, estimatedSize);
                return bArr;
            default:
                return null;
        }
    }

    public void parseFrom(int i, byte[] bArr, int i2) {
        try {
            TagStream tagStream = new TagStream(i, bArr, i2);
            readFrom(tagStream);
            // A non-zero lastTag means the bytes ended inside a group that was never closed.
            if (tagStream.lastTag != 0) {
                throw new ProtocolMismatchException("Protocol message end-group tag did not match expected tag.");
            }
        } catch (ProtocolMismatchException e) {
            // Rethrows the checked ProtocolMismatchException unchanged through a method that
            // declares no checked exceptions.
            throw sneakyThrow(e);
        } catch (IOException unused) {
            throw new RuntimeException("Reading from a byte array threw an IOException (should never happen).");
        }
    }

    public void writeToBytes(int i, byte[] bArr, int i2) throws RequiredFieldException {
        try {
            ByteArrayWriter byteArrayWriter = new ByteArrayWriter(i, bArr, i2);
            write(byteArrayWriter);
            // Any unwritten space left between position and limit means estimatedSize and write
            // disagree, so the method fails instead of returning a padded array.
            if (byteArrayWriter.limit - byteArrayWriter.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
        } catch (IOException unused) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).");
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a cast to Throwable, so the original exception is
        // thrown unwrapped. The declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
