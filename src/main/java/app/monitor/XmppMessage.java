/*
 * Represents a chat message stanza built from an Android Bundle and rendered as XML. The
 * constructor copies each ext_msg entry into a field. toXml assembles the message element from
 * those fields plus state inherited from Stanza (packet id, to, from, chid, error, extensions and
 * properties), locking this instance while it snapshots the extension and property collections.
 * equals and hashCode use only body, language, subject, thread and type, and equals also requires
 * the inherited equality.
 */
package app.monitor;

import android.os.Bundle;
import android.text.TextUtils;

import app.error.ErrorInfo;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class XmppMessage extends Stanza
{

    public final String body;
    public final String bodyEncoding;
    public final String language;
    public final String subject;
    public String thread;

    public String type;
    public boolean transientFlag;
    public final String appId;
    /**
     * Rendered as s="1" when true; nothing is written when false.
     */
    public boolean encrypted;
    public String seq;

    public String mseq;
    public String fseq;

    public String status;

    public XmppMessage(Bundle b) {
        super(b);
        // These defaults are overwritten below. Bundle.getString returns null for an absent key,
        // so seq, mseq, fseq and status end up null rather than empty when their keys are missing,
        // which toXml tolerates through TextUtils.isEmpty.
        type = null;
        thread = null;
        transientFlag = false;
        seq = "";
        mseq = "";
        fseq = "";
        status = "";
        encrypted = false;
        type = b.getString("ext_msg_type");
        language = b.getString("ext_msg_lang");
        thread = b.getString("ext_msg_thread");
        subject = b.getString("ext_msg_sub");
        body = b.getString("ext_msg_body");
        bodyEncoding = b.getString("ext_body_encode");
        appId = b.getString("ext_msg_appid");
        // Missing boolean keys fall back to false.
        transientFlag = b.getBoolean("ext_msg_trans", false);
        encrypted = b.getBoolean("ext_msg_encrypt", false);
        seq = b.getString("ext_msg_seq");
        mseq = b.getString("ext_msg_mseq");
        fseq = b.getString("ext_msg_fseq");
        status = b.getString("ext_msg_status");
    }

    @Override
    public final String toXml()
    {
        StringBuilder stringbuilder = new StringBuilder("<message");

        // language, packet id, to, from and chid are tested only against null, so an empty string
        // still yields an empty attribute. seq, mseq, fseq, status, appId and type are skipped
        // when empty.
        if(language != null) {
            stringbuilder.append(" xml:lang=\"").append(language).append("\"");
        }
        if(getPacketId() != null) {
            stringbuilder.append(" id=\"").append(getPacketId()).append("\"");
        }
        if(to != null) {
            // Addresses pass through XmlEscaper before they go inside the quoted attribute.
            stringbuilder.append(" to=\"").append(XmlEscaper.escape(to)).append("\"");
        }
        if(!TextUtils.isEmpty(seq)) {
            stringbuilder.append(" seq=\"").append(seq).append("\"");
        }
        if(!TextUtils.isEmpty(mseq)) {
            stringbuilder.append(" mseq=\"").append(mseq).append("\"");
        }
        if(!TextUtils.isEmpty(fseq)) {
            stringbuilder.append(" fseq=\"").append(fseq).append("\"");
        }
        if(!TextUtils.isEmpty(status)) {
            stringbuilder.append(" status=\"").append(status).append("\"");
        }
        if(from != null) {
            stringbuilder.append(" from=\"").append(XmlEscaper.escape(from)).append("\"");
        }
        if(chid != null) {
            stringbuilder.append(" chid=\"").append(XmlEscaper.escape(chid)).append("\"");
        }
        if(transientFlag) {
            stringbuilder.append(" transient=\"true\"");
        }
        if(!TextUtils.isEmpty(appId)) {
            stringbuilder.append(" appid=\"").append(appId).append("\"");
        }
        // The same type value decides below whether the error element is emitted.
        if(!TextUtils.isEmpty(type)) {
            stringbuilder.append(" type=\"").append(type).append("\"");
        }
        if(encrypted) {
            stringbuilder.append(" s=\"1\"");
        }

        stringbuilder.append(">");
        if(subject != null) {
            stringbuilder.append("<subject>").append(XmlEscaper.escape(subject)).append("</subject>");
        }
        if(body != null) {
            // The body element carries an encode attribute only when bodyEncoding is non-empty,
            // and the body text itself is escaped.
            stringbuilder.append("<body");
            if (!TextUtils.isEmpty(bodyEncoding)) {
                stringbuilder.append(" encode=\"").append(bodyEncoding).append("\"");
            }
            stringbuilder.append(">").append(XmlEscaper.escape(body)).append("</body>");
        }
        if(thread != null) {
            stringbuilder.append("<thread>").append(thread).append("</thread>");
        }


        // The error element appears only for type "error" in any letter case with a non-null
        // error. Its code is always written, while type, reason, condition and text are each added
        // only when set.
        if("error".equalsIgnoreCase(type) && error != null)
        {
            ErrorInfo mExtension = error;
            StringBuilder builder1 = new StringBuilder("<error code=\"");
            builder1.append(((ErrorInfo) mExtension).code).append("\"");
            if (((ErrorInfo) mExtension).type != null) {
                builder1.append(" type=\"");
                builder1.append(((ErrorInfo) mExtension).type);
                builder1.append("\"");
            }
            if (((ErrorInfo) mExtension).reason != null) {
                builder1.append(" reason=\"");
                builder1.append(((ErrorInfo) mExtension).reason);
                builder1.append("\"");
            }
            builder1.append(">");
            // The condition becomes an element name in the stanzas namespace; for example,
            // condition "item-not-found" gives <item-not-found xmlns="..."/>.
            if (((ErrorInfo) mExtension).condition != null) {
                builder1.append("<");
                builder1.append(((ErrorInfo) mExtension).condition);
                builder1.append(" xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\"/>");
            }
            if (((ErrorInfo) mExtension).text != null) {
                builder1.append("<text xml:lang=\"en\" xmlns=\"urn:ietf:params:xml:ns:xmpp-stanzas\">");
                builder1.append(((ErrorInfo) mExtension).text);
                builder1.append("</text>");
            }
            List<ExtensionElement> list;
            // The error's extension list is read under the error object's own lock and wrapped
            // read-only. An absent list becomes an empty one, so the loop below needs no null
            // check.
            synchronized (mExtension) {
                list = (mExtension).extensions == null ?
                        Collections.<ExtensionElement>emptyList() :
                        Collections.unmodifiableList((mExtension).extensions);
            }

            Iterator<ExtensionElement> iterator1 = list.iterator();
            while ( iterator1.hasNext()) {
                ExtensionElement pp = iterator1.next();
                builder1.append(pp.toXml());
            }
            builder1.append("</error>");
            stringbuilder.append(builder1.toString());
        }

        String extensionsXml;
        // This instance's lock is held for the whole extension and property render, and the inner
        // synchronized(this) blocks re-enter the same monitor without blocking.
        synchronized (this) {
            StringBuilder builder2 = new StringBuilder();
            Collection<ExtensionElement> packetExtensions;
            synchronized (this) {
                if (extensions == null) {
                    packetExtensions = Collections.emptyList();
                } else {
                    // Extensions are copied into a new list, so the rendering loop iterates a
                    // snapshot.
                    packetExtensions = Collections.unmodifiableList(new ArrayList<ExtensionElement>(extensions));
                }
            }
            for (ExtensionElement extension : packetExtensions) {
                builder2.append(extension.toXml());
            }
            HashMap<String, Object> props = properties;
            if (props != null && !props.isEmpty()) {
                // The decoded ByteCodec text is the opening for the block that </properties>
                // closes after the last entry.
                builder2.append(new String(ByteCodec.decode("PHByb3BlcnRpZXMgeG1sbnM9Imh0dHA6Ly93d3cuaml2ZXNvZnR3YXJlLmNvbS94bWxucy94bXBwL3Byb3BlcnRpZXMiPg==")));
                Collection<String> names;
                synchronized (this) {
                    if (properties == null) {
                        names = Collections.emptySet();
                    } else {
                        // Names are copied into a new set, and an absent map gives an empty set.
                        // Each value is then looked up by name as the loop reaches it.
                        names = Collections.unmodifiableSet(new HashSet<String>(properties.keySet()));
                    }
                }
                for (String name : names) {
                    Object value;
                    synchronized (this) {
                        value = properties == null ? null : properties.get(name);
                    }
                    // The builder length before this entry is remembered so that a failed
                    // serialization can cut the half-written property back out.
                    int propertyStart = builder2.length();
                    builder2.append("<property>");
                    builder2.append("<name>");
                    builder2.append(XmlEscaper.escape(name));
                    builder2.append("</name>");
                    builder2.append("<value type=\"");
                    // Numbers and booleans are written in their toString form under a matching
                    // type label; for example, Integer 5 gives <value type="integer">5</value>.
                    // Strings are escaped first.
                    if (value instanceof Integer) {
                        builder2.append("integer\">");
                        builder2.append(value);
                        builder2.append("</value>");
                    } else if (value instanceof Long) {
                        builder2.append("long\">");
                        builder2.append(value);
                        builder2.append("</value>");
                    } else if (value instanceof Float) {
                        builder2.append("float\">");
                        builder2.append(value);
                        builder2.append("</value>");
                    } else if (value instanceof Double) {
                        builder2.append("double\">");
                        builder2.append(value);
                        builder2.append("</value>");
                    } else if (value instanceof Boolean) {
                        builder2.append("boolean\">");
                        builder2.append(value);
                        builder2.append("</value>");
                    } else if (value instanceof String) {
                        builder2.append("string\">");
                        builder2.append(XmlEscaper.escape((String) value));
                        builder2.append("</value>");
                    } else {
                        // any other value is written as an encoded serialized object
                        ByteArrayOutputStream byteStream = null;
                        // A null value also lands in this branch, since it matches none of the
                        // instanceof tests.
                        ObjectOutputStream objectStream = null;
                        try {
                            byteStream = new ByteArrayOutputStream();
                            objectStream = new ObjectOutputStream(byteStream);
                            objectStream.writeObject(value);
                            builder2.append("java-object\">");
                            builder2.append(String.valueOf(ByteCodec.encode(byteStream.toByteArray())));
                            builder2.append("</value>");
                        } catch (Exception e) {
                            e.printStackTrace();
                            builder2.setLength(propertyStart);
                            continue;
                        } finally {
                            // Close failures are ignored because the bytes have already been
                            // copied out or dropped.
                            if (objectStream != null) {
                                try {
                                    objectStream.close();
                                } catch (Exception e) {
                                }
                            }
                            if (byteStream != null) {
                                try {
                                    byteStream.close();
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    builder2.append("</property>");
                }
                builder2.append("</properties>");
            }
            extensionsXml = builder2.toString();
        }
        // The extension and property XML always follows the subject, body, thread and error parts.
        stringbuilder.append(extensionsXml);
        stringbuilder.append("</message>");
        return stringbuilder.toString();
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Only another XmppMessage qualifies. Inherited Stanza equality must then hold before
            // body, language, subject, thread and type are compared with null-safe equality.
            if (XmppMessage.class != obj.getClass()) {
                return false;
            }

            XmppMessage other = (XmppMessage) obj;
            if (!super.equals(other)) {
                return false;
            }
            if (body != null ? !body.equals(other.body) : other.body != null) {
                return false;
            }
            if (language != null ? !language.equals(other.language) : other.language != null) {
                return false;
            }
            if (subject != null ? !subject.equals(other.subject) : other.subject != null) {
                return false;
            }

            if (thread != null ? !thread.equals(other.thread) : other.thread != null) {
                return false;
            }

            // Reaching this point means all earlier fields matched, so type alone decides: equal
            // strings or both null give true.
            if (type != null ? type.equals(other.type) : other.type == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Fields are folded as 31 * (previous + next) for type, body, thread and language, with
        // subject added last without the multiply, and null fields count as 0. For example, with
        // only body "a" (hash 97) set, the steps give 3007, then 93217, then 2889727, which is
        // returned.
        int i = 31 * (type != null ? type.hashCode() : 0);
        int j;
        if (body != null)
            j = body.hashCode();
        else
            j = 0;
        int k = 31 * (i + j);
        int l;
        if (thread != null)
            l = thread.hashCode();
        else
            l = 0;
        int i1 = 31 * (k + l);
        int j1;
        if (language != null)
            j1 = language.hashCode();
        else
            j1 = 0;
        int k1 = 31 * (i1 + j1);
        int l1;
        if (subject != null)
            l1 = subject.hashCode();
        else
            l1 = 0;
        i1 = k1 + l1;
        return i1;
    }
}
