/*
 * Builds server list entries. drawServerItem turns one Server plus an optional ServerStorageUsage
 * into a long-pressable card, drawAvatar draws a round letter badge, and formatBytes renders byte
 * counts for the card. drawServerItem chooses an icon from the protocol type and derives a display
 * title and usage strings. It keeps a boolean state and its edit and delete callbacks in composer
 * slots, then hands everything to ServerItemContent. Both composables end by storing a lambda with
 * their original arguments in scope.d when the composer returns a scope.
 */
package app.addserver;

import app.bookmark2.CymeVioProtocol;
import app.bookmark2.DropboxProtocol;
import app.bookmark2.FtpProtocol;
import app.bookmark2.GoogleDriveProtocol;
import app.bookmark2.OneDriveProtocol;
import app.bookmark2.Protocol115;
import app.bookmark2.SmbProtocol;
import app.bookmark2.WebDavProtocol;
import app.reading.ScreenContentLambda;
import net.fenriria.app.R;
import net.fenriria.app.database.Server;
import java.util.Locale;

public abstract class ServerItemViews
{

    public static final void drawAvatar(final String text, final k1.k composer, final int $changed) {
        final k1.h0_2 composer2 = (k1.h0_2) composer;
        composer2.f0(-1771710521);
        // flag adds 4 when composer2.g(text) is true and 2 otherwise, so with $changed 0 it is 4
        // or 2, and only 2 (low bits 10) makes the second test false.
        int flag = (composer2.g(text) ? 4 : 2) | $changed;
        if (composer2.U(flag & 1, (flag & 3) != 2)) {
            // ch comes from text through sj.l_2 helpers and is upper-cased with Locale.ROOT, so
            // the letter does not depend on the device locale; whenever sj.l_2.p0 accepts it, "?"
            // is shown instead.
            String ch = sj.l_2.K0(1, sj.l_2.L0(text).toString()).toUpperCase(Locale.ROOT);
            jj.l_2.d(ch, "toUpperCase(...)");

            ch = sj.l_2.p0(ch) ? "?" : ch;
            final float size = 30;
            a2.m_2 baseModifier = a2.m_2.a;
            a2.p_2 avatarModifier = e0.h2_2.l(baseModifier, size);
            long background = h2.f0_2.d(0xFF9EC9FFL);
            n0.e_2 circle = n0.f_2.a;
            avatarModifier = y.n_2.f(avatarModifier, background, circle);
            long foreground = h2.v_2.e;
            avatarModifier = y.n_2.h(avatarModifier, 1, foreground, circle);
            // 圆形头像容器节点
            y2.o0_2 measurePolicy = e0.q.d(a2.b_2.a, false);
            // The badge node is set up in a fixed order. First h0 runs, then l(factory) when
            // composer2.S is true or r0 otherwise. Then the measure policy, local map, key hash,
            // the h entry and the materialized modifier are applied through the a3.h_2 setters.
            int compositeKeyHashCode = Long.hashCode(composer2.T);
            k1.m1_2 localMap = composer2.m();
            a2.p_2 materializedModifier = a2.a_2.c(avatarModifier, composer2);
            a3.g_2 factory = a3.h_2.b;
            composer2.h0();
            if (composer2.S) {
                composer2.l(factory);
            } else {
                composer2.r0();
            }
            k1.q.I(a3.h_2.f, measurePolicy, composer2);
            k1.q.I(a3.h_2.e, localMap, composer2);
            Integer keyHash = compositeKeyHashCode;
            k1.q.I(a3.h_2.g, keyHash, composer2);
            k1.q.E(composer2, a3.h_2.h);
            k1.q.I(a3.h_2.d, materializedModifier, composer2);
            a1.i9_2.b(
                    ch,
                    e0.u_2.a.a(baseModifier, a2.b_2.e),
                    foreground,
                    vh.c_2.t(12),
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3456, 0, 131056);
            composer2.q(true);

        } else {
            composer2.X();
        }
        k1.s1_2 scope = composer2.u();
        if (scope != null) {
            // The stored ScreenContentLambda gets the original $changed, not the widened flag,
            // with kind 8.
            scope.d = new ScreenContentLambda(text, $changed, 8);
        }
    }

    public static final void drawServerItem(
            Server server,
            ij.c_2 clickListener,
            ij.e_2 onItemAction,
            ServerStorageUsage usage,
            k1.k composer,
            int $changed
    ) {
        // server and its protocolType are dereferenced without any guard, so neither may be null.
        String protocolType = server.protocolType;
        String account = server.account;

        jj.l_2.e(clickListener, "clickListener");
        k1.h0_2 composer2 = (k1.h0_2) composer;
        composer2.f0(2098245370);
        
        // Each argument sets one bit of a three-bit group: 4 or 2 for server, 32 or 16 for
        // clickListener, 256 or 128 for onItemAction, 2048 or 1024 for usage. Mask 0x493 keeps bit
        // 0 and bits 1, 4, 7, 10, and 1170 is exactly bits 1, 4, 7, 10. So the test is false only
        // when all four low options are set and bit 0 is clear. Example: nothing changed with
        // $changed 0 gives 1170, false; a changed server gives 1172, masked to 1168, true.
        int flags = $changed
                | (composer2.i(server) ? 4 : 2)
                | (composer2.i(clickListener) ? 32 : 16)
                | (composer2.i(onItemAction) ? 256 : 128)
                | (composer2.g(usage) ? 2048 : 1024);
        
        if (composer2.U(flags & 1, (flags & 0x493) != 1170)) {
            // 状态
            Object slotProgressVisible = composer2.R();
            k1.c_2 slotProgressVisibleMark = k1.j.a;
            if (slotProgressVisible == slotProgressVisibleMark) {
                slotProgressVisible = k1.q.A(false);
                composer2.o0(slotProgressVisible);
            }
            k1.y0_2 progressVisible = (k1.y0_2) slotProgressVisible;
            
            // 图标判定
            String lower = protocolType.toLowerCase(Locale.ROOT);
            jj.l_2.d(lower, "toLowerCase(...)");
            int serverType;
            boolean isNetworkStorage;
            
            if (lower.equals(SmbProtocol.SMB.getValue())) {
                serverType = R.drawable.ic_server_smb;
                isNetworkStorage = true;
            } else if (lower.equals(CymeVioProtocol.BAIDU_PAN.getValue())) {
                serverType = R.drawable.ic_server_baidu;
                isNetworkStorage = true;
            } else if (lower.equals(FtpProtocol.FTP.getValue())) {
                serverType = R.drawable.ic_server_ftp;
                isNetworkStorage = true;
            } else if (lower.equals(WebDavProtocol.WEBDAV.getValue())) {
                isNetworkStorage = true;
                // The alternative WebDAV icon needs both a case-insensitive type match and
                // sj.l_2.e0 accepting server.ip against the fixed host string with its flag true.
                if (protocolType.equalsIgnoreCase(WebDavProtocol.WEBDAV.getValue())
                        && sj.l_2.e0(server.ip, "jianguoyun.com", true)) {
                    serverType = R.drawable.ic_network_storage_jianguoyun;
                } else {
                    serverType = R.drawable.ic_network_storage_webdav;
                }
            } else if (lower.equals(DropboxProtocol.DROPBOX.getValue())) {
                isNetworkStorage = true;
                serverType = R.drawable.ic_network_storage_dropbox;
            } else if (lower.equals(OneDriveProtocol.ONEDRIVE.getValue())) {
                isNetworkStorage = true;
                serverType = R.drawable.ic_network_storage_onedrive;
            } else if (lower.equals(GoogleDriveProtocol.GOOGLE_DRIVE.getValue())) {
                isNetworkStorage = true;
                serverType = R.drawable.ic_network_storage_googledrive;
            } else if (lower.equals(Protocol115.PROTOCOL_115.getValue())) {
                isNetworkStorage = true;
                serverType = R.drawable.ic_network_storage_115;
            } else {
                isNetworkStorage = true;
                serverType = R.drawable.ic_network_storage_webdav;
            }
            
            // 标题处理
            String displayTitle = server.name;
            // An SMB server whose account and password both pass sj.l_2.p0 shows "Guest". The five
            // cloud-style types use the nickname unless p0 accepts it, then name, then the
            // upper-cased type. Any other case shows the account unless p0 accepts it, and
            // otherwise keeps server.name.
            if (protocolType.equalsIgnoreCase(SmbProtocol.SMB.getValue())
                    && sj.l_2.p0(account)
                    && sj.l_2.p0(server.password)) {
                displayTitle = "Guest";
            } else if (protocolType.equalsIgnoreCase(CymeVioProtocol.BAIDU_PAN.getValue())
                    || protocolType.equalsIgnoreCase(DropboxProtocol.DROPBOX.getValue())
                    || protocolType.equalsIgnoreCase(OneDriveProtocol.ONEDRIVE.getValue())
                    || protocolType.equalsIgnoreCase(GoogleDriveProtocol.GOOGLE_DRIVE.getValue())
                    || protocolType.equalsIgnoreCase(Protocol115.PROTOCOL_115.getValue())) {
                String nick = server.nickname;
                displayTitle = !sj.l_2.p0(nick) ? nick : displayTitle;
                if (sj.l_2.p0(displayTitle)) {
                    displayTitle = protocolType.toUpperCase(Locale.ROOT);
                    jj.l_2.d(displayTitle, "toUpperCase(...)");
                }
            } else if (!sj.l_2.p0(account)) {
                displayTitle = account;
            }

            String usageText = usage == null
                    ? "-- / --"
                    : bm.u1_2.m(
                            formatBytes(usage.usedBytes), " / ", formatBytes(usage.totalBytes));
            String usagePercentText = "--%";
            float usageProgress = 0;

            // The ratio is computed in float only when totalBytes > 0, so a zero or negative total
            // never divides and leaves progress 0 and "0%"; without usage the texts stay "-- / --"
            // and "--%". Example: 512 MiB used of 2 GiB is 0.25, shown as "25%"; the int cast
            // truncates, so 0.999 shows "99%".
            if (usage != null && usage.totalBytes > 0) {
                usageProgress = com.bumptech.glide.g_2.d(usage.usedBytes / (float) usage.totalBytes, 0F, 1F);
            }
            if (usage != null) {
                float percent = 0F;
                if (usage.totalBytes > 0) {
                    percent = com.bumptech.glide.g_2.d(usage.usedBytes / (float) usage.totalBytes, 0F, 1F);
                }
                usagePercentText = (int) (percent * 100) + "%";
            }

            // 行为分发
            final p2.a_2 appViewModel = (p2.a_2) composer2.k(b3.t1_2.l);
            // The edit callback a1.n6_2 with kind 19 is rebuilt only when
            // composer2.i(appViewModel) is true or the slot holds k1.j.a, so recompositions with
            // the same object reuse it.
            boolean editInvalid = composer2.i(appViewModel);
            Object slotEdit = composer2.R();
            if (editInvalid || slotEdit == slotProgressVisibleMark) {
                slotEdit = new a1.n6_2(appViewModel, progressVisible, 19);
                composer2.o0(slotEdit);
            }
            ij.a_2 onEdit = (ij.a_2) slotEdit;

            // 卡片容器
            float corner = 12;
            float padding = 0;
            n0.e_2 shape = n0.f_2.a(corner);

            // The card modifier applies fraction 1.0 via e0.h2_2.d, then e0.c_2.r, then e0.c_2.B
            // with 12 and 6, and finally y.n_2.n adds the long-press label with the edit and
            // delete callbacks.
            a2.p_2 cardModifier = e0.h2_2.d(a2.m_2.a, 1.0F);
            e0.h1_2 intrinsicSize = e0.h1_2.Min;

            cardModifier = e0.c_2.r(cardModifier);

            cardModifier = e0.c_2.B(cardModifier, corner, 6);
            String longPressTips = a.a_2.I(composer2, R.string.server_item_long_press_menu);
            
            // The clickListener bits equal 32 when composer2.i(clickListener) was true, and
            // isNetworkStorage is true on every path. Because | does not short-circuit,
            // composer2.i(server) is always evaluated before the delete slot is checked.
            boolean deleteInvalid = ((flags & 0x70) == 32 && isNetworkStorage) | composer2.i(server);
            Object slotDelete = composer2.R();
            if (deleteInvalid || slotDelete == slotProgressVisibleMark) {
                slotDelete = new a1.n6_2(clickListener, server, 20);
                composer2.o0(slotDelete);
            }
            ij.a_2 onDelete = (ij.a_2) slotDelete;
            a1.d1.d(
                    y.n_2.n(
                    cardModifier,
                    false,
                    longPressTips,
                    onEdit,
                    onDelete,
                    231),
                    shape,
                    0L,
                    padding,
                    u1.e_2.e(691493239, new ServerItemContent(serverType, server, usageText, displayTitle, onEdit, progressVisible, onItemAction, usagePercentText, usageProgress), composer2),
                    composer2,
                    1769472,
                    28
            );
        } else {
            composer2.X();
        }
        k1.s1_2 scope = composer2.u();
        if (scope != null) {
            // The stored a1.n3_2 keeps the original $changed, not flags, together with kind 15 and
            // the four arguments.
            scope.d = new a1.n3_2(
                    $changed, 15,
                    server, clickListener, onItemAction, usage);
        }
    }

    public static final String formatBytes(long bytes) {
        if (bytes <= 0) return "0 B";
        final String[] units = {"B", "KB", "MB", "GB", "TB", "PB"};
        int digitGroups = 0;
        double size = bytes;
        // Zero and negative counts already returned "0 B". The loop divides by 1024 until the
        // value is below 1024 or PB, the last unit, is reached, so the index never runs past the
        // array.
        while (size >= 1024 && digitGroups < units.length - 1) {
            size /= 1024;
            digitGroups++;
        }
        // Whole bytes and values of 100 or more are truncated to integers; the rest get one
        // decimal in Locale.US, so the separator is a dot. Examples: 1023 gives "1023 B", 1536
        // gives "1.5 KB", 150000 gives "146 KB", 1048576 gives "1.0 MB".
        if (size >= 100 || digitGroups == 0) {
            return (int) size + " " + units[digitGroups];
        }
        return String.format(Locale.US, "%.1f %s", size, units[digitGroups]);
    }

}
