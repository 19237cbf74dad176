// Stand-in for httpmime's FileBody (called name org.apache.a.a.a.a.d); the second argument is the MIME type.
package org.apache.a.a.a.a;

import java.io.File;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.content.FileBody;

public class d extends FileBody {

    public d(File file, String mimeType) {
        super(file, ContentType.create(mimeType));
    }
}
