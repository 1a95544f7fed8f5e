/*
 * Holds static lookup tables for a fixed set of news domains: the domain list, per-domain profile,
 * website and author-page links, and a chain from language code to locale suffix to the domains
 * that locale covers. There is no logic here. Callers read the public maps by key and must cast
 * the values, since most fields use raw types. Each domain in the list has a profile entry, while
 * the website and author-page maps hold one domain each, so lookups for other domains return null.
 * The maps are mutable HashMaps shared by every reader.
 */
package app.news;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * Declared abstract with only static fields, so it cannot be instantiated directly and acts purely
 * as a holder of constants.
 */
public abstract class NewsSources {
    /**
     * All 29 entries here also appear as keys in the profile map below, in the same order. A
     * domain added here needs a matching profile entry to keep that pairing.
     */
    public static final List ARMENIAN_NEWS_DOMAINS = CollectionsKt.listOf(new String[]{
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
     * Keys must match the domain strings in the list exactly. news.am and sport.news.am share one
     * profile value. HashMap iteration does not follow the insertion order shown here.
     */
    public static final HashMap DOMAIN_PROFILE_URLS = MapsKt.hashMapOf(
            new Pair("tert.am", "https://www.spyur.am/en/companies/tertam/34745"),
            new Pair("mamul.am", "https://www.spyur.am/en/companies/mamulam-online-newspaper/26207"),
            new Pair("armlur.am", "https://www.spyur.am/en/companies/zhoghovurd-daily/29695"),
            new Pair("armtimes.com", "https://www.spyur.am/en/companies/haykakan-zhamanak-daily/3097"),
            new Pair("azatutyun.am", "https://www.spyur.am/en/companies/radio-free-europe--radio-liberty-yerevan-bureau/6591"),
            new Pair("armeniasputnik.am", "https://www.spyur.am/en/companies/sputnik-armenia/36440"),
            new Pair("armenpress.am", "https://www.spyur.am/en/companies/armenpress-news-agency/474"),
            new Pair("asekose.am", "https://www.spyur.am/en/companies/asekoseam/30791"),
            new Pair("shamshyan.com", "https://www.spyur.am/en/companies/shamshyancom/34526"),
            new Pair("168.am", "https://www.spyur.am/en/companies/168-hours-newspaper/5649"),
            new Pair("hetq.am", "https://www.spyur.am/en/companies/hetq-electronic-newspaper/82625"),
            new Pair("armradio.am", "https://www.spyur.am/en/companies/public-radio-of-armenia/3173"),
            new Pair("1in.am", "https://www.spyur.am/en/companies/first-armenian-1inam-news-website/24821"),
            new Pair("blognews.am", "https://www.spyur.am/en/companies/blognewsam/30790"),
            new Pair("news.am", "https://www.spyur.am/en/companies/newsam-information-agency/22429"),
            new Pair("hraparak.am", "https://www.spyur.am/en/companies/hraparak-daily/83485"),
            new Pair("araratnews.am", "https://www.spyur.am/en/companies/araratnewsam/33116"),
            new Pair("aysor.am", "https://www.spyur.am/en/companies/aysoram-news-website/30315"),
            new Pair("shantnews.am", "https://www.shantnews.am/"),
            new Pair("artsakhpress.am", "https://www.spyur.am/en/companies/artsakhpress/42464"),
            new Pair("armsport.am", "https://www.facebook.com/armsport.am/about/"),
            new Pair("sport.news.am", "https://www.spyur.am/en/companies/newsam-information-agency/22429"),
            new Pair("aravot.am", "https://www.spyur.am/en/companies/aravot-oratert/2422"),
            new Pair("civilnet.am", "https://www.spyur.am/en/companies/civilitas-foundation/6352"),
            new Pair("panorama.am", "https://www.spyur.am/en/companies/panoramaam/83554"),
            new Pair("a1plus.am", "https://www.spyur.am/en/companies/a1-tv-company/2006"),
            new Pair("ilur.am", "https://www.spyur.am/en/companies/iluram-news-website/30067"),
            new Pair("panarmenian.net", "https://www.spyur.am/en/companies/pan-media/6646"),
            new Pair("asbarez.com", "http://asbarez.com/contact/")
    );

    /**
     * Only one domain has an entry, so get returns null for every other domain.
     */
    public static final HashMap WEBSITE_URLS = MapsKt.hashMapOf(
            new Pair("asekose.am", "http://asekose.am")
    );

    /**
     * Only one domain has an author-page entry, so get returns null for every other domain.
     */
    public static final HashMap AUTHOR_PAGE_URLS = MapsKt.hashMapOf(
            new Pair("tert.am", "https://www.tert.am/am/authors")
    );

    /**
     * Maps a language code to a locale suffix that serves as the key into LOCALE_DOMAIN_SETS. For
     * example, "ru" gives "am-ru", which has a set below, while "hy" gives "am", which has no set
     * there, so that second lookup yields null.
     */
    public static final HashMap<String, String> LANGUAGE_SUFFIXES = MapsKt.hashMapOf(
            new Pair("hy", "am"),
            new Pair("ru", "am-ru")
    );

    /**
     * All ten domains in the "am-ru" set also appear in ARMENIAN_NEWS_DOMAINS, so the set is a
     * subset of that list.
     */
    public static final HashMap LOCALE_DOMAIN_SETS = MapsKt.hashMapOf(
            new Pair("am-ru", SetsKt.setOf(new String[]{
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
