// Stand-in for httpmime's MultipartEntity (called name org.apache.a.a.a.h).
package org.apache.a.a.a;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;

public class h extends MultipartEntity {

    public void a(String name, ContentBody body) {
        addPart(name, body);
    }
}
