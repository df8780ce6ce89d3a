/*
 * Implements an Android input method whose 26 numbered symbol pages, plus one extra layout built
 * from othersym, type symbols into the focused field. onCreateInputView reads a theme and the last
 * page number from one SharedPreferences store, inflates a themed KeyboardView, parses every
 * layout from XML and shows the stored page; onStartInputView repeats this whenever input starts.
 * onPress steps between pages on codes 131 and 134 and writes the new page number back, so the
 * next rebuilt view opens on it. onKey turns key codes into edits or committed text, looking each
 * code up in the current page's string table or casting it to a char. The field whichKeyboard ties
 * these methods together: it picks both the layout shown and how onKey reads a code.
 */
package com.lantenor.shamoil.symboltypekeyboard;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.List;

/**
 * Acts both as the input method service and as the listener for its own KeyboardView, so the key
 * callbacks below run on the same instance that holds the layouts, the string tables and the page
 * number.
 */
public class SymbolTypeKeyboardSym extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener {
    /**
     * Replaced by a newly inflated view on each onCreateInputView call; every key callback works
     * on whichever view was built last.
     */
    private KeyboardView keyboardView;
    /**
     * symbolKeyboardN pairs with page number N in whichKeyboard and with table symbolsN;
     * otherKeyboard is the separate layout that code 132 shows and code 130 leaves.
     */
    private Keyboard symbolKeyboard1, symbolKeyboard2, symbolKeyboard3, symbolKeyboard4,
            symbolKeyboard5, symbolKeyboard6, symbolKeyboard7, symbolKeyboard8,
            symbolKeyboard9, symbolKeyboard10, symbolKeyboard11, symbolKeyboard12,
            symbolKeyboard13, symbolKeyboard14, symbolKeyboard15, symbolKeyboard16,
            symbolKeyboard17, symbolKeyboard18, symbolKeyboard19, symbolKeyboard20,
            symbolKeyboard21, symbolKeyboard22, symbolKeyboard23, symbolKeyboard24,
            symbolKeyboard25, symbolKeyboard26, otherKeyboard;
    /**
     * Assigned in onCreateInputView and read only by onPress, which saves the page number through
     * it after each page change.
     */
    SharedPreferences preferences;
    /**
     * Current page number. It picks the layout the chains below display and the code window and
     * table onKey reads from, and showing the othersym layout leaves it unchanged.
     */
    int whichKeyboard = 1;
    /**
     * Read only in onKey's whichKeyboard == 0 branch, where the raw primaryCode is the index, so a
     * code of 3 commits the fourth entry.
     */
    String[] other = {".", ",", "?", "'", "!", "/", ":", ";", "(", ")", "$", "[", "]", "{", "}", "<", ">","~", "|", "^", "=", "+", "-", "_", "\"", "@", "#", "%", "&", "\\", "*"};
    /**
     * symbols1 to symbols26 are read only by onKey: page n maps codes from 1000 + 50 × (n − 1)
     * through the next 49 onto indexes 0 to 49 of symbolsN, so each table needs at least 50
     * entries, in the order the page's key codes run. Reordering entries changes what existing
     * keys type without any change to the XML.
     */
    String[] symbols1 ={"\u278a","\u278b","\u278c","\u278d","\u278e","\u278f","\u2790","\u2791","\u2792","\u2793","\u2460","\u2461","\u2462","\u2463","\u2464","\u2465","\u2466","\u2467","\u2468","\u2469","\u246a","\u246b","\u246c","\u246d","\u246e","\u246f","\u2470","\u2471","\u2472","\u2473","\u2474","\u2475","\u2476","\u2477","\u2478","\u2479","\u247a","\u247b","\u247c","\u247d","\u247e","\u247f","\u2480","\u2481","\u2482","\u2483","\u2484","\u2485","\u2486","\u2487"};
    String[] symbols2 ={"\u2488","\u2489","\u248a","\u248b","\u248c","\u248d","\u248e","\u248f","\u2490","\u2491","\u2492","\u2493","\u2494","\u2495","\u2496","\u2497","\u2498","\u2499","\u249a","\u249b","\u2160","\u2161","\u2162","\u2163","\u2164","\u2165","\u2166","\u2167","\u2168","\u2169","\u2170","\u2171","\u2172","\u2173","\u2174","\u2175","\u2176","\u2177","\u2178","\u2179","\u25c8","\u25a4","\u25a5","\u00af","\u00b0","\u00b4","\u00b5","\u00b6","\u00b7","\u00b8"};
    String[] symbols3 ={"-","\u20b9","\u00a2","\u00a3","\u00a5","\u2103","\u2109","\u275d","\u275e","\u2761","\u2762","\u2763","\u2764","\u2765","\u2766","\u2767","\u2768","\u2769","\u276a","\u276b","\ufffc","\u00a4","\u00a6","\u00a7","\u00ae","\u00a9","\u2605","\u2606","\u260e","\u260f","\u261c","\u261e","\u2642","\u2640","\u263a","\u5350","\u2121","\u2122","\uc6c3","\u047d","\u047c","\u3179","\u56e7","\uc720","\u20aa","\u2021","\u51f8","\u265b","\u265a","\u2659"};
    String[] symbols4 ={"\u2658","\u2657","\u2656","\u2655","\u2654","\u265c","\u265d","\u265e","\u265f","\u2654","\u2655","\u2656","\u2657","\u265f","\u265e","\u265d","\u265c","\u265b","\u265a","\u2659","\u2658","\u2660","\u2661","\u2662","\u2663","\u2664","\u2665","\u2666","\u2667","\u2681","\u2680","\u266f","\u266d","\u266c","\u266a","\u2669","\u2668","\u2682","\u2683","\u2684","\u2685","\u25a9","\u25a8","\u25a7","\u25a6","\u00ac","\u00ab","\u00aa","\u25d0","\u25d1"};
    String[] symbols5 ={"\u2701","\u2702","\u2703","\u2704","\u2706","\u2707","\u2708","\u2709","\u270c","\u270d","\u270e","\u270f","\u2710","\u2711","\u2712","\u2713","\u2714","\u2715","\u2716","\u2717","\u2718","\u2719","\u271a","\u271b","\u271c","\u271d","\u271e","\u271f","\u2720","\u2721","\u2722","\u2723","\u2724","\u2725","\u2726","\u2727","\u2729","\u272a","\u272b","\u272c","\u272d","\u272e","\u272f","\u2730","\u2731","\u2732","\u2733","\u2734","\u2735","\u2736"};
    String[] symbols6 ={"\u2737","\u2739","\u273a","\u273b","\u273c","\u273d","\u273e","\u273f","\u2740","\u2741","\u2742","\u2743","\u2744","\u2745","\u2746","\u2747","\u2748","\u2749","\u274a","\u274b","\u274d","\u274f","\u2750","\u2751","\u2752","\u2758","\u2759","\u275a","\u275b","\u275c","\u276c","\u276d","\u276e","\u276f","\u2770","\u2771","\u2772","\u2773","\u2774","\u2775","\u2756","\u300c","\u300d","\u300e","\u300f","\u3010","\u3011","\u3012","\u3013","\u251d"};
    String[] symbols7 ={"\u3014","\u3015","\u3016","\u3017","\u301d","\u301e","\u301f","\u2520","\u2521","\u2522","\u2523","\u2524","\u2525","\u2526","\u2527","\u2528","\u2529","\u252a","\u252b","\u252c","\u252d","\u2500","\u2501","\u2502","\u2503","\u2504","\u2505","\u2506","\u2507","\u2508","\u2509","\u250a","\u250b","\u250c","\u250d","\u250e","\u250f","\u2510","\u2511","\u2512","\u2513","\u2514","\u2515","\u2516","\u2517","\u2518","\u2519","\u251a","\u251b","\u251c"};
    String[] symbols8 ={"\u251e","\u251f","\u2520","\u2521","\u2522","\u2523","\u2524","\u2525","\u2526","\u2527","\u2528","\u2529","\u252a","\u252b","\u252c","\u252d","\u252e","\u252f","\u2530","\u2531","\u2532","\u2533","\u2534","\u2535","\u2536","\u2537","\u2538","\u2539","\u253a","\u253b","\u253c","\u253d","\u253e","\u253f","\u2540","\u2541","\u2542","\u2543","\u2544","\u2545","\u2546","\u2547","\u2548","\u2549","\u254a","\u254b","\u2550","\u2551","\u2552","\u2553"};
    String[] symbols9 ={"\u2555","\u2556","\u2557","\u2558","\u2559","\u255a","\u255b","\u255c","\u255d","\u255e","\u255f","\u2560","\u2561","\u2562","\u2563","\u2564","\u2565","\u2566","\u2567","\u2568","\u2569","\u256a","\u256b","\u256c","\u256d","\u256e","\u256f","\u2570","\u2571","\u2572","\u2573","\u2574","\u3001","\u3002","\u3003","\u3005","\u3006","\u3007","\u3008","\u3009","\u300a","\u300b","\u252e","\u252f","\u21e1","\u21e2","\u21e3","\u21e4","\u21e5","\u21e6"};
    String[] symbols10 ={"\u21e7","\u21e8","\u21e9","\u21ea","\u21eb","\u21ec","\u21ed","\u21ee","\u21ef","\u21f0","\u21f1","\u21f2","\u21f3","\u21f4","\u21f5","\u21f6","\u21f7","\u21f8","\u21f9","\u21fa","\u21fb","\u21fc","\u21fd","\u21fe","\u21ff","\u21d6","\u21d7","\u21d8","\u21d9","\u21d4","\u2794","\u2798","\u2799","\u279a","\u279b","\u279c","\u279d","\u279e","\u279f","\u27a0","\u27a1","\u27a2","\u27a3","\u27a4","\u27a5","\u27a6","\u27a7","\u27a8","\u27a9","\u27aa"};
    String[] symbols11 ={"\u27ab","\u27ac","\u27ad","\u27ae","\u27af","\u27b1","\u27b2","\u27b3","\u27b4","\u27b5","\u27b6","\u27b7","\u27b8","\u27b9","\u27ba","\u27bb","\u27bc","\u27bd","\u27be","\u2190","\u2191","\u2192","\u2193","\u2194","\u2195","\u2196","\u2197","\u2198","\u2199","\u219a","\u219b","\u219c","\u219d","\u219e","\u219f","\u21a0","\u21a1","\u21a2","\u21a3","\u21a4","\u21a5","\u21a6","\u21a7","\u21a8","\u21a9","\u21aa","\u21ab","\u21ac","\u21ad","\u21ae"};
    String[] symbols12 ={"\u21af","\u21b0","\u21b1","\u21b2","\u21b3","\u21b4","\u21b5","\u21b6","\u21b7","\u21b8","\u21b9","\u21ba","\u21bb","\u21bc","\u21bd","\u21be","\u21bf","\u21c0","\u21c1","\u21c3","\u21c2","\u21c4","\u21c5","\u21c6","\u21c7","\u21c8","\u21c9","\u21ca","\u21cb","\u21cc","\u21cd","\u21ce","\u21cf","\u21d0","\u21d1","\u21d2","\u21d3","\u21d5","\u21da","\u21db","\u21dc","\u21dd","\u21de","\u21df","\u21e0","\ufe4b","\ufe4c","\ufe4d","\ufe4e","\ufe4f"};
    String[] symbols13 ={"\u2200","\u2201","\u2202","\u2203","\u2204","\u2205","\u2206","\u220d","\u220c","\u220b","\u220a","\u2209","\u2208","\u2207","\u220e","\u220f","\u2210","\u2211","\u2212","\u2213","\u2214","\u221b","\u221a","\u2219","\u2218","\u2217","\u2216","\u2215","\u221c","\u221d","\u221e","\u221f","\u2220","\u2221","\u2222","\u2229","\u2228","\u2227","\u2226","\u2225","\u2224","\u2223","\u222a","\u222b","\u222c","\u222d","\u222f","\u2230","\u2237","\u2236"};
    String[] symbols14 ={"\u2235","\u222e","\u2234","\u2233","\u2232","\u2231","\u2238","\u2239","\u223a","\u223b","\u223c","\u223d","\u223e","\u2245","\u2244","\u2243","\u2242","\u2241","\u2240","\u223f","\u2246","\u2247","\u2248","\u2249","\u224b","\u224c","\u224a","\u224d","\u224e","\u224f","\u2250","\u2251","\u2252","\u2253","\u225a","\u2259","\u2258","\u2257","\u2256","\u2255","\u2254","\u225b","\u225c","\u225d","\u225e","\u2260","\u2261","\u2268","\u2267","\u2266"};
    String[] symbols15 ={"\u225f","\u2265","\u2264","\u2263","\u2262","\u2269","\u226a","\u226b","\u226c","\u226e","\u226f","\u2276","\u2275","\u226d","\u2274","\u2273","\u2272","\u2271","\u2270","\u2277","\u2278","\u227a","\u227d","\u227c","\u227b","\u2279","\u2280","\u227f","\u227e","\u2281","\u2282","\u2283","\u2284","\u228b","\u228a","\u2289","\u2288","\u2287","\u2286","\u2285","\u228c","\u228d","\u228e","\u228f","\u2290","\u2291","\u2292","\u2299","\u2298","\u2297"};
    String[] symbols16 ={"\u2296","\u2295","\u2294","\u2293","\u229a","\u229b","\u229c","\u229d","\u229e","\u229f","\u22a0","\u22a1","\u22a2","\u22a3","\u22a4","\u22a5","\u22a6","\u22a7","\u22ae","\u22ad","\u22ac","\u22ab","\u22aa","\u22a9","\u22a8","\u22af","\u22b0","\u22b1","\u22b3","\u22b4","\u22b5","\u22bc","\u22bb","\u22ba","\u22b9","\u22b2","\u22b8","\u22b7","\u22b6","\u22bd","\u22be","\u22c0","\u22c1","\u22c3","\u22ca","\u22c9","\u22c8","\u22c7","\u22bf","\u22c5"};
    String[] symbols17 ={"\u22c4","\u22c6","\u22c2","\u22cb","\u22cc","\u22cd","\u22ce","\u22d0","\u22d1","\u22d8","\u22d7","\u22d6","\u22cf","\u22d4","\u22d3","\u22d2","\u22d9","\u22da","\u22d5","\u22dd","\u22de","\u22df","\u22dc","\u22db","\u22e0","\u22e1","\u22e2","\u22e3","\u22e5","\u22e6","\u22ed","\u22ec","\u22eb","\u22e4","\u22ea","\u22e9","\u22e7","\u22e8","\u22ee","\u22ef","\u22f0","\u22f1","\u22f2","\u22fb","\u22fa","\u22f9","\u22f7","\u22f6","\u22f5","\u22fd"};
    String[] symbols18 ={"\u22fe","\u22ff","\u22f8","\u22fc","\u22f3","\u22f4","\u2a00","\u2a01","\u2a02","\u2a03","\u2a04","\u2a05","\u2a06","\u2a0d","\u2a0c","\u2a0b","\u2a0a","\u2a09","\u2a08","\u2a07","\u2a0e","\u2a0f","\u2a10","\u2a11","\u2a12","\u2a13","\u2a14","\u2a1b","\u2a1a","\u2a19","\u2a18","\u2a17","\u2a16","\u2a15","\u2a1c","\u2a1d","\u2a1e","\u2a1f","\u2a20","\u2a21","\u2a22","\u2a29","\u2a28","\u2a27","\u2a26","\u2a25","\u2a23","\u2a2a","\u2a2b","\u2a2c"};
    String[] symbols19 ={"\u2a2d","\u2a2e","\u2a2f","\u2a30","\u2a37","\u2a36","\u2a35","\u2a34","\u2a33","\u2a32","\u2a31","\u2a24","\u2a38","\u2a39","\u2a3a","\u2a3b","\u2a3c","\u2a3d","\u2a3e","\u2a45","\u2a44","\u2a43","\u2a42","\u2a41","\u2a40","\u2a3f","\u2a46","\u2a47","\u2a4b","\u2a4c","\u2a4a","\u2a49","\u2a48","\u2a4d","\u2a4e","\u2a4f","\u2a50","\u2a51","\u2a52","\u2a53","\u2a5a","\u2a59","\u2a58","\u2a57","\u2a56","\u2a55","\u2a54","\u2a5b","\u2a5c","\u2a5d"};
    String[] symbols20 ={"\u2a5f","\u2a60","\u2a61","\u2a68","\u2a67","\u2a66","\u2a65","\u2a5e","\u2a64","\u2a63","\u2a62","\u2a69","\u2a6a","\u2a6b","\u2a6c","\u2a6d","\u2a6e","\u2a6f","\u2a76","\u2a72","\u2a71","\u2a70","\u2a75","\u2a74","\u2a73","\u2a77","\u2a79","\u2a7b","\u2a7c","\u2a7d","\u2a7a","\u2a78","\u2a7e","\u2a7f","\u2a80","\u2a81","\u2a82","\u2a84","\u2a83","\u2a8b","\u2a8a","\u2a89","\u2a88","\u2a87","\u2a86","\u2a85","\u2a8c","\u2a8e","\u2a8f","\u2a90"};
    String[] symbols21 ={"\u2a91","\u2a92","\u2a8d","\u2a93","\u2a94","\u2a95","\u2a97","\u2a98","\u2a99","\u2aa0","\u2a9f","\u2a9e","\u2a9d","\u2a96","\u2a9c","\u2a9b","\u2a9a","\u2a9b","\u2a9c","\u2a9d","\u2a9e","\u2a9f","\u2aa7","\u2aa6","\u2aa5","\u2aa4","\u2aa3","\u2aa1","\u2aa8","\u2aaa","\u2aab","\u2aac","\u2aad","\u2aae","\u2ab5","\u2ab4","\u2ab3","\u2ab2","\u2ab1","\u2ab0","\u2aaf","\u2aa0","\u2aa2","\u2aa9","\u2ab6","\u2ab7","\u2ab8","\u2ab9","\u2aba","\u2abb"};
    String[] symbols22 ={"\u2abc","\u2ac0","\u2abf","\u2abe","\u2abd","\u2ac4","\u2ac5","\u2ac6","\u2ac8","\u2ac9","\u2ac3","\u2ac2","\u2ac1","\u2aca","\u2ac7","\u2acb","\u2acc","\u2ace","\u2acd","\u2acf","\u2ad0","\u2ad1","\u2ad8","\u2ad7","\u2ad6","\u2ad5","\u2ad4","\u2ad3","\u2ad2","\u2ad9","\u2ada","\u2adc","\u2add","\u2ade","\u2adf","\u2ae6","\u2ae5","\u2ae4","\u2ae3","\u2adb","\u2ae2","\u2ae1","\u2ae0","\u2ae7","\u2ae8","\u2ae9","\u2aec","\u2aed","\u2aeb","\u2aea"};
    String[] symbols23 ={"\ufe43","\ufe44","\ufe49","\ufe4a","\u222f","\u2230","\u2020","\u2218","\u2308","\u2309","\u230a","\u230b","(",")","{","}","[","]","\u22c5","\u2030","\u0391","\u0392","\u0393","\u0394","\u0395","\u0396","\u0397","\u0398","\u0399","\u039a","\u039b","\u039c","\u039d","\u039e","\u039f","\u03a0","\u03a1","\u03a3","\u03a4","\u03a5","\u03a6","\u03a7","\u03a8","\u03a9","\u03b1","\u03b2","\u03b3","\u03b4","\u03b5","\u03b6"};
    String[] symbols24 ={"\u03b7","\u03b8","\u03b9","\u03ba","\u03bb","\u03bc","\u03bd","\u03be","\u03c0","\u03c1","\u03c2","\u03c3","\u03c4","\u03c5","\u03c6","\u03c7","\u03c8","\u03c9","\u00bd","\u00bc","\u00be","\u2153","\u2155","\u2159","\u215b","\u2154","\u2156","\u2157","\u2158","\u215a","\u215c","\u215d","\u215e","\u215f","\u00b0","\u00ba","\u00b9","\u00b2","\u00b3","\u2070","\u2071","\u2074","\u2075","\u2076","\u2077","\u2078","\u2079","\u207a","\u207b","\u207c"};
    String[] symbols25 ={"\u207d","\u207e","\u207f","\u2080","\u2081","\u2082","\u2083","\u2084","\u2085","\u2086","\u2087","\u2088","\u2089","\u208a","\u208b","\u208c","\u208d","\u208e","\u2090","\u2091","\u2092","\u2093","\u2094","\u2095","\u2096","\u2098","\u2099","\u209a","\u209b","\u209c","\u2af3","\u2af0","\u2aef","\u2aee","\u2af5","\u2af6","\u2af7","\u2af9","\u2afa","\u2afb","\u2af8","\u2af1","\u2af2","\u2aff","\u2afe","\u2afc","\u2afd","\u2af4","\u27d2","\u27cc"};
    /**
     * Many entries here are written as two escapes, a UTF-16 surrogate pair forming one code point
     * in a two-char String; commitText inserts the pair together, and the delete key removes it in
     * one step because it counts code points.
     */
    String[] symbols26 ={"\u30c3","\ud83c\udd8b","\ud83c\udd8c","\ud83c\udd8d","\ud83c\udd8e","\ud83c\udd8f","\ud83c\udd90","\ud83c\udd91","\ud83c\udd92","\ud83c\udd93","\ud83c\udd94","\ud83c\udd95","\ud83c\udd96","\ud83c\udd97","\ud83c\udd98","\ud83c\udd99","\ud83c\udd9a","\ud83c\udd9b","\ud83c\udd9c","\ud83c\udd9d","\ud83c\udd9e","\ud83c\udd9f","\ud83c\udda0","\ud83c\udda1","\ud83c\udda2","\ud83c\udda3","\ud83c\udda4","\ud83c\udda5","\ud83c\udda6","\ud83c\udda7","\ud83c\udda8","\ud83c\udda9","\ud83c\uddaa","\ud83c\uddab","\ud83c\uddac","\u2103","\u2104","\u2107","\u2109","\u2116","\u2115","\u211e","\u211f","\u2126","\u2122","\u2121","\u2120","\u212b","\u2140","\u213c"};

    private boolean caps = false;

    @Override
    public View onCreateInputView() {
        // This handle and preferences below open the same file (name ""). So "theme" and
        // "whichkeyboard" are read from, and written to, one store.
        SharedPreferences settingsPreferences = getSharedPreferences("", MODE_PRIVATE);
        // Falls back to "light" only when no theme is stored; the checks below ignore case, so a
        // stored "Dark" still picks the dark layout.
        String theme = settingsPreferences.getString("theme", "light");
        // Defaults to 1 when no page has been stored yet, so a first start opens on page 1.
        whichKeyboard = settingsPreferences.getInt("whichkeyboard", 1);

        // Five theme strings are recognised, each with its own layout resource; light, dark and
        // red then set a solid background colour on the view.
        if (theme.equalsIgnoreCase("light")) {
            // Inflated with no parent; the view reaches the framework through this method's return
            // value instead.
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_light, null);
            keyboardView.setBackgroundColor(Color.WHITE);

        } else if (theme.equalsIgnoreCase("dark")) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_dark, null);
            keyboardView.setBackgroundColor(Color.BLACK);

        } else if (theme.equalsIgnoreCase("gold")) {
            // No background colour is set for gold or blue, so these keep whatever background the
            // inflated layout gives them.
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_gold, null);

        } else if (theme.equalsIgnoreCase("red")) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_red, null);
            keyboardView.setBackgroundColor(Color.RED);

        } else if (theme.equalsIgnoreCase("blue")) {
            keyboardView = (KeyboardView) getLayoutInflater().inflate(R.layout.keyboard_blue, null);

        }

        // Assigned here, before the view that delivers key presses is returned, so it is set by
        // the time onPress can run.
        preferences = getSharedPreferences("", MODE_PRIVATE);
        // Each call parses all 27 XML layouts again, and onStartInputView calls this method every
        // time input starts, so layouts, including the label edits made for code 132, never
        // outlive one view.
        symbolKeyboard1 = new Keyboard(this, R.xml.sym1);
        symbolKeyboard2 = new Keyboard(this, R.xml.sym2);
        symbolKeyboard3 = new Keyboard(this, R.xml.sym3);
        symbolKeyboard4 = new Keyboard(this, R.xml.sym4);
        symbolKeyboard5 = new Keyboard(this, R.xml.sym5);
        symbolKeyboard6 = new Keyboard(this, R.xml.sym6);
        symbolKeyboard7 = new Keyboard(this, R.xml.sym7);
        symbolKeyboard8 = new Keyboard(this, R.xml.sym8);
        symbolKeyboard9 = new Keyboard(this, R.xml.sym9);
        symbolKeyboard10 = new Keyboard(this, R.xml.sym10);
        symbolKeyboard11 = new Keyboard(this, R.xml.sym11);
        symbolKeyboard12 = new Keyboard(this, R.xml.sym12);
        symbolKeyboard13 = new Keyboard(this, R.xml.sym13);
        symbolKeyboard14 = new Keyboard(this, R.xml.sym14);
        symbolKeyboard15 = new Keyboard(this, R.xml.sym15);
        symbolKeyboard16 = new Keyboard(this, R.xml.sym16);
        symbolKeyboard17 = new Keyboard(this, R.xml.sym17);
        symbolKeyboard18 = new Keyboard(this, R.xml.sym18);
        symbolKeyboard19 = new Keyboard(this, R.xml.sym19);
        symbolKeyboard20 = new Keyboard(this, R.xml.sym20);
        symbolKeyboard21 = new Keyboard(this, R.xml.sym21);
        symbolKeyboard22 = new Keyboard(this, R.xml.sym22);
        symbolKeyboard23 = new Keyboard(this, R.xml.sym23);
        symbolKeyboard24 = new Keyboard(this, R.xml.sym24);
        symbolKeyboard25 = new Keyboard(this, R.xml.sym25);
        symbolKeyboard26 = new Keyboard(this, R.xml.sym26);
        otherKeyboard = new Keyboard(this, R.xml.othersym);
        // Shows the stored page; a stored number outside 1 to 26 matches no branch, and no
        // keyboard is set on the view here.
        if (whichKeyboard == 1) {
            keyboardView.setKeyboard(symbolKeyboard1);
        } else if (whichKeyboard == 2) {
            keyboardView.setKeyboard(symbolKeyboard2);
        } else if (whichKeyboard == 3) {
            keyboardView.setKeyboard(symbolKeyboard3);
        } else if (whichKeyboard == 4) {
            keyboardView.setKeyboard(symbolKeyboard4);
        } else if (whichKeyboard == 5) {
            keyboardView.setKeyboard(symbolKeyboard5);
        } else if (whichKeyboard == 6) {
            keyboardView.setKeyboard(symbolKeyboard6);
        } else if (whichKeyboard == 7) {
            keyboardView.setKeyboard(symbolKeyboard7);
        } else if (whichKeyboard == 8) {
            keyboardView.setKeyboard(symbolKeyboard8);
        } else if (whichKeyboard == 9) {
            keyboardView.setKeyboard(symbolKeyboard9);
        } else if (whichKeyboard == 10) {
            keyboardView.setKeyboard(symbolKeyboard10);
        } else if (whichKeyboard == 11) {
            keyboardView.setKeyboard(symbolKeyboard11);
        } else if (whichKeyboard == 12) {
            keyboardView.setKeyboard(symbolKeyboard12);
        } else if (whichKeyboard == 13) {
            keyboardView.setKeyboard(symbolKeyboard13);
        } else if (whichKeyboard == 14) {
            keyboardView.setKeyboard(symbolKeyboard14);
        } else if (whichKeyboard == 15) {
            keyboardView.setKeyboard(symbolKeyboard15);
        } else if (whichKeyboard == 16) {
            keyboardView.setKeyboard(symbolKeyboard16);
        } else if (whichKeyboard == 17) {
            keyboardView.setKeyboard(symbolKeyboard17);
        } else if (whichKeyboard == 18) {
            keyboardView.setKeyboard(symbolKeyboard18);
        } else if (whichKeyboard == 19) {
            keyboardView.setKeyboard(symbolKeyboard19);
        } else if (whichKeyboard == 20) {
            keyboardView.setKeyboard(symbolKeyboard20);
        } else if (whichKeyboard == 21) {
            keyboardView.setKeyboard(symbolKeyboard21);
        } else if (whichKeyboard == 22) {
            keyboardView.setKeyboard(symbolKeyboard22);
        } else if (whichKeyboard == 23) {
            keyboardView.setKeyboard(symbolKeyboard23);
        } else if (whichKeyboard == 24) {
            keyboardView.setKeyboard(symbolKeyboard24);
        } else if (whichKeyboard == 25) {
            keyboardView.setKeyboard(symbolKeyboard25);
        } else if (whichKeyboard == 26) {
            keyboardView.setKeyboard(symbolKeyboard26);
        }
        // Key preview popups are turned off for every theme.
        keyboardView.setPreviewEnabled(false);
        // Registers this service so onPress, onKey and the other callbacks below receive this
        // view's key events.
        keyboardView.setOnKeyboardActionListener(this);
        // onStartInputView passes the returned view to setInputView.
        return keyboardView;
    }

    /**
     * Pages at touch-down: codes 131 and 134 step the page forward or back with wrap-around, save
     * the new number and swap the layout at once; other codes do nothing here.
     */
    @Override
    public void onPress(int primaryCode) {

        switch (primaryCode) {
            case 131:

                // Forward step with wrap: from 25 the value becomes 26, from 26 it becomes 1, and
                // any value of 26 or more also resets to 1.
                if (whichKeyboard < 26) {
                    whichKeyboard++;
                    // apply() queues the write and returns at once; the next onCreateInputView
                    // reads this number back, which is how the chosen page survives the view being
                    // rebuilt.
                    preferences.edit().putInt("whichkeyboard", whichKeyboard).apply();
                } else {
                    whichKeyboard = 1;
                    preferences.edit().putInt("whichkeyboard", whichKeyboard).apply();
                }
                // Starting from a page between 1 and 26, the step above keeps the value in that
                // range, so exactly one branch below shows the matching layout.
                if (whichKeyboard == 1) {
                    keyboardView.setKeyboard(symbolKeyboard1);
                } else if (whichKeyboard == 2) {
                    keyboardView.setKeyboard(symbolKeyboard2);
                } else if (whichKeyboard == 3) {
                    keyboardView.setKeyboard(symbolKeyboard3);
                } else if (whichKeyboard == 4) {
                    keyboardView.setKeyboard(symbolKeyboard4);
                } else if (whichKeyboard == 5) {
                    keyboardView.setKeyboard(symbolKeyboard5);
                } else if (whichKeyboard == 6) {
                    keyboardView.setKeyboard(symbolKeyboard6);
                } else if (whichKeyboard == 7) {
                    keyboardView.setKeyboard(symbolKeyboard7);
                } else if (whichKeyboard == 8) {
                    keyboardView.setKeyboard(symbolKeyboard8);
                } else if (whichKeyboard == 9) {
                    keyboardView.setKeyboard(symbolKeyboard9);
                } else if (whichKeyboard == 10) {
                    keyboardView.setKeyboard(symbolKeyboard10);
                } else if (whichKeyboard == 11) {
                    keyboardView.setKeyboard(symbolKeyboard11);
                } else if (whichKeyboard == 12) {
                    keyboardView.setKeyboard(symbolKeyboard12);
                } else if (whichKeyboard == 13) {
                    keyboardView.setKeyboard(symbolKeyboard13);
                } else if (whichKeyboard == 14) {
                    keyboardView.setKeyboard(symbolKeyboard14);
                } else if (whichKeyboard == 15) {
                    keyboardView.setKeyboard(symbolKeyboard15);
                } else if (whichKeyboard == 16) {
                    keyboardView.setKeyboard(symbolKeyboard16);
                } else if (whichKeyboard == 17) {
                    keyboardView.setKeyboard(symbolKeyboard17);
                } else if (whichKeyboard == 18) {
                    keyboardView.setKeyboard(symbolKeyboard18);
                } else if (whichKeyboard == 19) {
                    keyboardView.setKeyboard(symbolKeyboard19);
                } else if (whichKeyboard == 20) {
                    keyboardView.setKeyboard(symbolKeyboard20);
                } else if (whichKeyboard == 21) {
                    keyboardView.setKeyboard(symbolKeyboard21);
                } else if (whichKeyboard == 22) {
                    keyboardView.setKeyboard(symbolKeyboard22);
                } else if (whichKeyboard == 23) {
                    keyboardView.setKeyboard(symbolKeyboard23);
                } else if (whichKeyboard == 24) {
                    keyboardView.setKeyboard(symbolKeyboard24);
                } else if (whichKeyboard == 25) {
                    keyboardView.setKeyboard(symbolKeyboard25);
                } else if (whichKeyboard == 26) {
                    keyboardView.setKeyboard(symbolKeyboard26);
                }
                break;

            // Backward step with wrap: page 5 becomes 4, page 1 becomes 26, and any value of 1 or
            // less is set to 26.
            case 134:

                if (whichKeyboard > 1) {
                    whichKeyboard--;
                    // Both branches save the new number, so after a 134 press the stored page
                    // matches whichKeyboard.
                    preferences.edit().putInt("whichkeyboard", whichKeyboard).apply();

                } else {
                    whichKeyboard = 26;
                    preferences.edit().putInt("whichkeyboard", whichKeyboard).apply();

                }
                // Same page-to-layout mapping as in the forward case; the chains in
                // onCreateInputView, here and in onKey's code 130 must stay in step if pages are
                // added or removed.
                if (whichKeyboard == 1) {
                    keyboardView.setKeyboard(symbolKeyboard1);
                } else if (whichKeyboard == 2) {
                    keyboardView.setKeyboard(symbolKeyboard2);
                } else if (whichKeyboard == 3) {
                    keyboardView.setKeyboard(symbolKeyboard3);
                } else if (whichKeyboard == 4) {
                    keyboardView.setKeyboard(symbolKeyboard4);
                } else if (whichKeyboard == 5) {
                    keyboardView.setKeyboard(symbolKeyboard5);
                } else if (whichKeyboard == 6) {
                    keyboardView.setKeyboard(symbolKeyboard6);
                } else if (whichKeyboard == 7) {
                    keyboardView.setKeyboard(symbolKeyboard7);
                } else if (whichKeyboard == 8) {
                    keyboardView.setKeyboard(symbolKeyboard8);
                } else if (whichKeyboard == 9) {
                    keyboardView.setKeyboard(symbolKeyboard9);
                } else if (whichKeyboard == 10) {
                    keyboardView.setKeyboard(symbolKeyboard10);
                } else if (whichKeyboard == 11) {
                    keyboardView.setKeyboard(symbolKeyboard11);
                } else if (whichKeyboard == 12) {
                    keyboardView.setKeyboard(symbolKeyboard12);
                } else if (whichKeyboard == 13) {
                    keyboardView.setKeyboard(symbolKeyboard13);
                } else if (whichKeyboard == 14) {
                    keyboardView.setKeyboard(symbolKeyboard14);
                } else if (whichKeyboard == 15) {
                    keyboardView.setKeyboard(symbolKeyboard15);
                } else if (whichKeyboard == 16) {
                    keyboardView.setKeyboard(symbolKeyboard16);
                } else if (whichKeyboard == 17) {
                    keyboardView.setKeyboard(symbolKeyboard17);
                } else if (whichKeyboard == 18) {
                    keyboardView.setKeyboard(symbolKeyboard18);
                } else if (whichKeyboard == 19) {
                    keyboardView.setKeyboard(symbolKeyboard19);
                } else if (whichKeyboard == 20) {
                    keyboardView.setKeyboard(symbolKeyboard20);
                } else if (whichKeyboard == 21) {
                    keyboardView.setKeyboard(symbolKeyboard21);
                } else if (whichKeyboard == 22) {
                    keyboardView.setKeyboard(symbolKeyboard22);
                } else if (whichKeyboard == 23) {
                    keyboardView.setKeyboard(symbolKeyboard23);
                } else if (whichKeyboard == 24) {
                    keyboardView.setKeyboard(symbolKeyboard24);
                } else if (whichKeyboard == 25) {
                    keyboardView.setKeyboard(symbolKeyboard25);
                } else if (whichKeyboard == 26) {
                    keyboardView.setKeyboard(symbolKeyboard26);
                }
                break;
        }
    }

    /**
     * Nothing happens on key release; paging is done in onPress and output in onKey.
     */
    @Override
    public void onRelease(int primaryCode) {
    }


    /**
     * Runs once per key activation with the key's primary code: a few fixed codes delete, send
     * Enter or switch layouts, and every other code becomes committed text chosen through the
     * current page.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Fetched for each key so the output goes to whichever field is bound to the input method
        // at that moment.
        InputConnection ic = getCurrentInputConnection();
        switch (primaryCode) {
            // -5 deletes one character (code point) before the cursor and none after it.
            case Keyboard.KEYCODE_DELETE:
                ic.deleteSurroundingTextInCodePoints(1, 0);
                break;

            // Sends one ACTION_DOWN Enter key event through the connection instead of committing a
            // newline character.
            case Keyboard.KEYCODE_DONE:
                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                break;
            // Returns from the othersym layout to the page held in whichKeyboard; code 132 never
            // changes that number, so this brings back the page that was showing before.
            case 130:
                if (whichKeyboard == 1) {
                    keyboardView.setKeyboard(symbolKeyboard1);
                } else if (whichKeyboard == 2) {
                    keyboardView.setKeyboard(symbolKeyboard2);
                } else if (whichKeyboard == 3) {
                    keyboardView.setKeyboard(symbolKeyboard3);
                } else if (whichKeyboard == 4) {
                    keyboardView.setKeyboard(symbolKeyboard4);
                } else if (whichKeyboard == 5) {
                    keyboardView.setKeyboard(symbolKeyboard5);
                } else if (whichKeyboard == 6) {
                    keyboardView.setKeyboard(symbolKeyboard6);
                } else if (whichKeyboard == 7) {
                    keyboardView.setKeyboard(symbolKeyboard7);
                } else if (whichKeyboard == 8) {
                    keyboardView.setKeyboard(symbolKeyboard8);
                } else if (whichKeyboard == 9) {
                    keyboardView.setKeyboard(symbolKeyboard9);
                } else if (whichKeyboard == 10) {
                    keyboardView.setKeyboard(symbolKeyboard10);
                } else if (whichKeyboard == 11) {
                    keyboardView.setKeyboard(symbolKeyboard11);
                } else if (whichKeyboard == 12) {
                    keyboardView.setKeyboard(symbolKeyboard12);
                } else if (whichKeyboard == 13) {
                    keyboardView.setKeyboard(symbolKeyboard13);
                } else if (whichKeyboard == 14) {
                    keyboardView.setKeyboard(symbolKeyboard14);
                } else if (whichKeyboard == 15) {
                    keyboardView.setKeyboard(symbolKeyboard15);
                } else if (whichKeyboard == 16) {
                    keyboardView.setKeyboard(symbolKeyboard16);
                } else if (whichKeyboard == 17) {
                    keyboardView.setKeyboard(symbolKeyboard17);
                } else if (whichKeyboard == 18) {
                    keyboardView.setKeyboard(symbolKeyboard18);
                } else if (whichKeyboard == 19) {
                    keyboardView.setKeyboard(symbolKeyboard19);
                } else if (whichKeyboard == 20) {
                    keyboardView.setKeyboard(symbolKeyboard20);
                } else if (whichKeyboard == 21) {
                    keyboardView.setKeyboard(symbolKeyboard21);
                } else if (whichKeyboard == 22) {
                    keyboardView.setKeyboard(symbolKeyboard22);
                } else if (whichKeyboard == 23) {
                    keyboardView.setKeyboard(symbolKeyboard23);
                } else if (whichKeyboard == 24) {
                    keyboardView.setKeyboard(symbolKeyboard24);
                } else if (whichKeyboard == 25) {
                    keyboardView.setKeyboard(symbolKeyboard25);
                } else if (whichKeyboard == 26) {
                    keyboardView.setKeyboard(symbolKeyboard26);
                }
                break;
            // Shows the othersym layout and then sets three of its key labels in code.
            case 132:
                keyboardView.setKeyboard(otherKeyboard);
                // getKeyboard() returns otherKeyboard, set just above; positions 15, 16 and 24
                // count keys in the order the othersym XML lists them, so adding or moving keys
                // there shifts which keys get these labels. The new labels stay on this Keyboard
                // object until the next onCreateInputView builds a fresh one.
                List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
                keys.get(15).label = "<";
                keys.get(16).label = ">";
                keys.get(24).label = "\"";
                break;
            // whichKeyboard, not the layout on screen, decides how the code is read, so keys
            // pressed on the othersym layout also go through the current page's branch and, unless
            // their code falls in that page's window, are committed as a char.
            default:
                // With whichKeyboard at 0, primaryCode is used directly as an index into other, so
                // it must lie between 0 and other.length − 1.
                if (whichKeyboard == 0) {
                    ic.commitText(other[primaryCode], 1);
                } else if (whichKeyboard == 1) {
                    char code;
                    // Page 1's window is 1000 to 1049: code 1000 commits symbols1[0] and code 1049
                    // commits symbols1[49].
                    if (primaryCode >=1000 && primaryCode<1050){
                        ic.commitText(symbols1[(primaryCode - 1000)], 1);
                    }else{
                        // Codes outside the window are cast to char and committed as a
                        // one-character String; the cast keeps only the low 16 bits, so a code of
                        // 65602 would commit the same char as 66.
                        code = (char) primaryCode;
                        // A newCursorPosition of 1 leaves the cursor just after the inserted text,
                        // the same for every commit in this method.
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 2) {
                    char code;
                    if (primaryCode >=1050 && primaryCode<1100){
                        ic.commitText(symbols2[(primaryCode - 1050)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 3) {
                    char code;
                    if (primaryCode >=1100 && primaryCode<1150){
                        ic.commitText(symbols3[(primaryCode - 1100)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 4) {
                    char code;
                    if (primaryCode >=1150 && primaryCode<1200){
                        ic.commitText(symbols4[(primaryCode - 1150)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 5) {
                    char code;
                    if (primaryCode >=1200 && primaryCode<1250){
                        ic.commitText(symbols5[(primaryCode - 1200)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 6) {
                    char code;
                    if (primaryCode >=1250 && primaryCode<1300){
                        ic.commitText(symbols6[(primaryCode - 1250)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 7) {
                    char code;
                    if (primaryCode >=1300 && primaryCode<1350){
                        ic.commitText(symbols7[(primaryCode - 1300)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 8) {
                    char code;
                    if (primaryCode >=1350 && primaryCode<1400){
                        ic.commitText(symbols8[(primaryCode - 1350)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 9) {
                    char code;
                    if (primaryCode >=1400 && primaryCode<1450){
                        ic.commitText(symbols9[(primaryCode - 1400)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 10) {
                    char code;
                    if (primaryCode >=1450 && primaryCode<1500){
                        ic.commitText(symbols10[(primaryCode - 1450)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 11) {
                    char code;
                    if (primaryCode >=1500 && primaryCode<1550){
                        ic.commitText(symbols11[(primaryCode - 1500)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 12) {
                    char code;
                    if (primaryCode >=1550 && primaryCode<1600){
                        ic.commitText(symbols12[(primaryCode - 1550)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                }else if (whichKeyboard == 13) {
                    char code;
                    if (primaryCode >=1600 && primaryCode<1650){
                        ic.commitText(symbols13[(primaryCode - 1600)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 14) {
                    char code;
                    if (primaryCode >=1650 && primaryCode<1700){
                        ic.commitText(symbols14[(primaryCode - 1650)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 15) {
                    char code;
                    if (primaryCode >=1700 && primaryCode<1750){
                        ic.commitText(symbols15[(primaryCode - 1700)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 16) {
                    char code;
                    if (primaryCode >=1750 && primaryCode<1800){
                        ic.commitText(symbols16[(primaryCode - 1750)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 17) {
                    char code;
                    if (primaryCode >=1800 && primaryCode<1850){
                        ic.commitText(symbols17[(primaryCode - 1800)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 18) {
                    char code;
                    if (primaryCode >=1850 && primaryCode<1900){
                        ic.commitText(symbols18[(primaryCode - 1850)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 19) {
                    char code;
                    if (primaryCode >=1900 && primaryCode<1950){
                        ic.commitText(symbols19[(primaryCode - 1900)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 20) {
                    char code;
                    if (primaryCode >=1950 && primaryCode<2000){
                        ic.commitText(symbols20[(primaryCode - 1950)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 21) {
                    char code;
                    if (primaryCode >=2000 && primaryCode<2050){
                        ic.commitText(symbols21[(primaryCode - 2000)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 22) {
                    char code;
                    if (primaryCode >=2050 && primaryCode<2100){
                        ic.commitText(symbols22[(primaryCode - 2050)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 23) {
                    char code;
                    if (primaryCode >=2100 && primaryCode<2150){
                        ic.commitText(symbols23[(primaryCode - 2100)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 24) {
                    char code;
                    if (primaryCode >=2150 && primaryCode<2200){
                        ic.commitText(symbols24[(primaryCode - 2150)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 25) {
                    char code;
                    if (primaryCode >=2200 && primaryCode<2250){
                        ic.commitText(symbols25[(primaryCode - 2200)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                } else if (whichKeyboard == 26) {
                    char code;
                    if (primaryCode >=2250 && primaryCode<2300){
                        ic.commitText(symbols26[(primaryCode - 2250)], 1);
                    }else{
                        code = (char) primaryCode;
                        ic.commitText((code + ""), 1);
                    }
                }
        }
    }

    /**
     * Keys that carry output text instead of a code arrive here; nothing is committed for them.
     */
    @Override
    public void onText(CharSequence text) {

    }

    /**
     * Swipes over the keyboard have no effect in any of the four directions; pages change only
     * through codes 131 and 134.
     */
    @Override
    public void swipeLeft() {

    }


    @Override
    public void swipeRight() {

    }


    @Override
    public void swipeDown() {

    }


    @Override
    public void swipeUp() {

    }

    /**
     * Rebuilds the whole input view every time input starts, so a theme or page number stored
     * since the last start takes effect and all layouts are parsed afresh.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        // The base class handles the start of input before the view is replaced.
        super.onStartInputView(info, restarting);
        setInputView(onCreateInputView());
    }

}
