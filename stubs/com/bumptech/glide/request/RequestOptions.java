// Stand-in for Glide's RequestOptions (com.bumptech.glide.request.RequestOptions): written for this project.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
}
