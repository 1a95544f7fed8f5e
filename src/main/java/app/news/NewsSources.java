package app.news;

import java.util.HashMap;
import java.util.List;

import v4.KeyValue;

import app.collections.ListUtils;
import app.collections.MapUtils;
import app.collections.SetUtils;

public abstract class NewsSources {
    /**
     * Has 29 domains, and each one is also a key of DOMAIN_PROFILE_URLS in the same order. A
     * domain added here without a profile entry makes get() on that map return null.
     */
    public static final List ARMENIAN_NEWS_DOMAINS = ListUtils.listOf(new String[]{
            "tert.am",
            "mamul.am",
            "armlur.am",
            "armtimes.com",
            "azatutyun.am",
            "armeniasputnik.am",
            "armenpress.am",
            "asekose.am",
            "shamshyan.com",
            "168.am",
            "hetq.am",
            "armradio.am",
            "1in.am",
            "blognews.am",
            "news.am",
            "hraparak.am",
            "araratnews.am",
            "aysor.am",
            "shantnews.am",
            "artsakhpress.am",
            "armsport.am",
            "sport.news.am",
            "aravot.am",
            "civilnet.am",
            "panorama.am",
            "a1plus.am",
            "ilur.am",
            "panarmenian.net",
            "asbarez.com"
    });

    /**
     * Two keys share one profile link, so values are not unique and the map cannot be inverted to
     * find a single domain. A few links use plain http.
     */
    public static final HashMap DOMAIN_PROFILE_URLS = MapUtils.hashMapOf(
            new KeyValue("tert.am", "https://www.spyur.am/en/companies/tertam/34745"),
            new KeyValue("mamul.am", "https://www.spyur.am/en/companies/mamulam-online-newspaper/26207"),
            new KeyValue("armlur.am", "https://www.spyur.am/en/companies/zhoghovurd-daily/29695"),
            new KeyValue("armtimes.com", "https://www.spyur.am/en/companies/haykakan-zhamanak-daily/3097"),
            new KeyValue("azatutyun.am", "https://www.spyur.am/en/companies/radio-free-europe--radio-liberty-yerevan-bureau/6591"),
            new KeyValue("armeniasputnik.am", "https://www.spyur.am/en/companies/sputnik-armenia/36440"),
            new KeyValue("armenpress.am", "https://www.spyur.am/en/companies/armenpress-news-agency/474"),
            new KeyValue("asekose.am", "https://www.spyur.am/en/companies/asekoseam/30791"),
            new KeyValue("shamshyan.com", "https://www.spyur.am/en/companies/shamshyancom/34526"),
            new KeyValue("168.am", "https://www.spyur.am/en/companies/168-hours-newspaper/5649"),
            new KeyValue("hetq.am", "https://www.spyur.am/en/companies/hetq-electronic-newspaper/82625"),
            new KeyValue("armradio.am", "https://www.spyur.am/en/companies/public-radio-of-armenia/3173"),
            new KeyValue("1in.am", "https://www.spyur.am/en/companies/first-armenian-1inam-news-website/24821"),
            new KeyValue("blognews.am", "https://www.spyur.am/en/companies/blognewsam/30790"),
            new KeyValue("news.am", "https://www.spyur.am/en/companies/newsam-information-agency/22429"),
            new KeyValue("hraparak.am", "https://www.spyur.am/en/companies/hraparak-daily/83485"),
            new KeyValue("araratnews.am", "https://www.spyur.am/en/companies/araratnewsam/33116"),
            new KeyValue("aysor.am", "https://www.spyur.am/en/companies/aysoram-news-website/30315"),
            new KeyValue("shantnews.am", "https://www.shantnews.am/"),
            new KeyValue("artsakhpress.am", "https://www.spyur.am/en/companies/artsakhpress/42464"),
            new KeyValue("armsport.am", "https://www.facebook.com/armsport.am/about/"),
            new KeyValue("sport.news.am", "https://www.spyur.am/en/companies/newsam-information-agency/22429"),
            new KeyValue("aravot.am", "https://www.spyur.am/en/companies/aravot-oratert/2422"),
            new KeyValue("civilnet.am", "https://www.spyur.am/en/companies/civilitas-foundation/6352"),
            new KeyValue("panorama.am", "https://www.spyur.am/en/companies/panoramaam/83554"),
            new KeyValue("a1plus.am", "https://www.spyur.am/en/companies/a1-tv-company/2006"),
            new KeyValue("ilur.am", "https://www.spyur.am/en/companies/iluram-news-website/30067"),
            new KeyValue("panarmenian.net", "https://www.spyur.am/en/companies/pan-media/6646"),
            new KeyValue("asbarez.com", "http://asbarez.com/contact/")
    );

    /**
     * Holds one domain only, as does AUTHOR_PAGE_URLS, so get() with any other domain returns
     * null.
     */
    public static final HashMap WEBSITE_URLS = MapUtils.hashMapOf(
            new KeyValue("asekose.am", "http://asekose.am")
    );

    public static final HashMap AUTHOR_PAGE_URLS = MapUtils.hashMapOf(
            new KeyValue("tert.am", "https://www.tert.am/am/authors")
    );

    /**
     * "ru" maps to "am-ru", the only key of LOCALE_DOMAIN_SETS. "am" has no set there, and any
     * other language code maps to null.
     */
    public static final HashMap<String, String> LANGUAGE_SUFFIXES = MapUtils.hashMapOf(
            new KeyValue("hy", "am"),
            new KeyValue("ru", "am-ru")
    );

    /**
     * All ten domains of this set also appear in ARMENIAN_NEWS_DOMAINS, so the set is a subset of
     * that list.
     */
    public static final HashMap LOCALE_DOMAIN_SETS = MapUtils.hashMapOf(
            new KeyValue("am-ru", SetUtils.setOf(new String[]{
                    "armlur.am",
                    "asekose.am",
                    "shamshyan.com",
                    "hraparak.am",
                    "araratnews.am",
                    "shantnews.am",
                    "armsport.am",
                    "civilnet.am",
                    "ilur.am",
                    "asbarez.com"
            }))
    );
}
