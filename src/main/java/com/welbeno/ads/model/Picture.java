package com.welbeno.ads.model;

import java.util.List;

import lombok.Getter;

/**
 * The pictures of one comic: the URL of each page, in page order.
 */
@Getter
public class Picture {

    private List<String> path;
}
