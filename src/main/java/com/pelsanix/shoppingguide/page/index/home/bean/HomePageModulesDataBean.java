package com.pelsanix.shoppingguide.page.index.home.bean;

/**
 * One item of a home-page module.
 */
public class HomePageModulesDataBean {
}
