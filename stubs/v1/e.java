// Stand-in for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions): written for this project.
package v1;

public class e extends a {
}
