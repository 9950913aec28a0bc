/*
 * Turns a FileObject's uri into a list of path segment strings, and also holds six prebuilt u1.d_2
 * constants made from a1.c1 and a1.b1 lambdas. pathSegments tries the decoded path first, then the
 * encoded path with each piece decoded, then Uri.getPathSegments. It falls back to vi.t_2.a when
 * none of these gives a result.
 */
package app.filebrowser;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import net.fenriria.app.model.FileObject;

public abstract class UriPathUtils {
    public static final int defaultIconSize = 0;
    public static final int defaultTextSize = 0;
    public static final u1.d_2 iconTint;
    public static final u1.d_2 titleStyle;
    public static final u1.d_2 subtitleStyle;
    public static final u1.d_2 dividerColor;
    public static final u1.d_2 captionStyle;
    public static final u1.d_2 footerStyle;

    static {
        a1.c1 composeLambda = new a1.c1(11);
        iconTint = new u1.d_2(composeLambda, -131154151, false);
        a1.c1 composeLambda2 = new a1.c1(12);
        titleStyle = new u1.d_2(composeLambda2, -1837283753, false);
        a1.b1 dialogContentLambda = new a1.b1(23);
        subtitleStyle = new u1.d_2(dialogContentLambda, 1498167379, false);
        a1.c1 composeLambda3 = new a1.c1(13);
        dividerColor = new u1.d_2(composeLambda3, 1497846239, false);
        a1.c1 composeLambda4 = new a1.c1(14);
        captionStyle = new u1.d_2(composeLambda4, 475821921, false);
        a1.b1 dialogContentLambda2 = new a1.b1(24);
        footerStyle = new u1.d_2(dialogContentLambda2, 709922533, false);
    }

    public static final List pathSegments(FileObject fileObject) {
        // vi.t_2.a is returned for a null file. It is also kept when the last branch finds
        // getPathSegments null.
        List segments = vi.t_2.a;
        if (fileObject == null) {
            return segments;
        }
        String uri = fileObject.uri();
        Uri parse = Uri.parse(uri);
        String path = parse.getPath();
        // The decoded path is used when it is non-blank and not just "/". Pieces of zero length
        // are dropped, so repeated slashes leave no blank segments.
        if (path != null && !sj.l_2.p0(path) && !path.equals("/")) {
            String trimmed = sj.l_2.Q0(new char[]{'/'}, path);
            Iterable parts = sj.l_2.B0(new char[]{'/'}, trimmed);
            ArrayList arrayList = new ArrayList();
            segments = arrayList;
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    arrayList.add(part);
                }
            }
        } else {
            // Reached when getPath is null, blank or "/". Each piece of the encoded path is passed
            // to Uri.decode, which turns percent escapes such as %20 into characters, and
            // zero-length pieces are dropped after decoding.
            String encodedPath = parse.getEncodedPath();
            if (encodedPath != null && !sj.l_2.p0(encodedPath)) {
                String encodedPath2 = parse.getEncodedPath();
                String trimmed = sj.l_2.Q0(new char[]{'/'}, encodedPath2);
                Iterable parts = sj.l_2.B0(new char[]{'/'}, trimmed);
                ArrayList decoded = new ArrayList(vi.n_2.Q(parts, 10));
                for (Object part : parts) {
                    decoded.add(Uri.decode((String) part));
                }
                ArrayList nonEmpty = new ArrayList();
                int index = 0;
                int size = decoded.size();
                while (index < size) {
                    Object next = decoded.get(index);
                    index++;
                    if (((String) next).length() > 0) {
                        nonEmpty.add(next);
                    }
                }
                segments = nonEmpty;
            } else {
                // Last resort is Uri.getPathSegments, which is used only when it is non-null.
                List pathSegments = parse.getPathSegments();
                if (pathSegments != null) {
                    segments = pathSegments;
                }
            }
        }
        return segments;
    }
}
