/*
 * Maps integer result codes to one of three categories, and string names to integer values, with
 * both tables filled once by the static initializer when the class is first used. The initializer
 * puts each code into categoryByCode and then calls four table loaders of other classes;
 * afterwards getCategory and getCodeByName only read the two maps and return -1 for anything not
 * found. As written, categoryByCode has keys 0 through 527 except 22, plus 901 through 905. The
 * entries are grouped by category but not in numeric order, and the code ranges of the three
 * categories interleave.
 */
package com.renronor.sdk.android.codes;

import java.util.HashMap;

/**
 * <p>Lookup tables for result codes and their categories.</p>
 */
public class ResultCodes {
    /**
     * Name-to-value table read by getCodeByName. It is package-private and final, so the reference
     * never changes but other code in the package can add entries. Nothing in this class puts
     * entries into it, so lookups find only what such code adds.
     */
    static final HashMap<String,Integer> codeNames= new HashMap<String,Integer>();
    /**
     * Result code to category (1, 2 or 3). It is written only in the static block below and read
     * only by getCategory; class initialization finishes before any static method here runs, so
     * callers always see the full table.
     */
    private static HashMap<Integer, Integer> categoryByCode = new HashMap<Integer,Integer>();

    static {
        // category 1
        categoryByCode.put(901, 1);
        // Each put is keyed on the code, so a second put of the same code would replace its
        // category; apart from that, the order of the puts has no effect on lookups.
        categoryByCode.put(902, 1);
        categoryByCode.put(903, 1);
        categoryByCode.put(904, 1);
        categoryByCode.put(905, 1);
        // After the 901-905 block, category 1 continues with the unbroken run 0 to 21.
        categoryByCode.put(0, 1);
        categoryByCode.put(1, 1);
        categoryByCode.put(2, 1);
        categoryByCode.put(3, 1);
        categoryByCode.put(4, 1);
        categoryByCode.put(5, 1);
        categoryByCode.put(6, 1);
        categoryByCode.put(7, 1);
        categoryByCode.put(8, 1);
        categoryByCode.put(9, 1);
        categoryByCode.put(10, 1);
        categoryByCode.put(11, 1);
        categoryByCode.put(12, 1);
        categoryByCode.put(13, 1);
        categoryByCode.put(14, 1);
        categoryByCode.put(15, 1);
        categoryByCode.put(16, 1);
        categoryByCode.put(17, 1);
        categoryByCode.put(18, 1);
        categoryByCode.put(19, 1);
        categoryByCode.put(20, 1);
        categoryByCode.put(21, 1);
        // After 21 the run resumes at 23: code 22 is not put in any category, so getCategory(22)
        // returns -1.
        categoryByCode.put(23, 1);
        categoryByCode.put(24, 1);
        categoryByCode.put(25, 1);
        categoryByCode.put(26, 1);
        categoryByCode.put(27, 1);
        categoryByCode.put(28, 1);
        categoryByCode.put(29, 1);
        categoryByCode.put(30, 1);
        categoryByCode.put(31, 1);
        categoryByCode.put(32, 1);
        categoryByCode.put(33, 1);
        categoryByCode.put(34, 1);
        categoryByCode.put(35, 1);
        categoryByCode.put(36, 1);
        categoryByCode.put(37, 1);
        categoryByCode.put(38, 1);
        categoryByCode.put(39, 1);
        categoryByCode.put(40, 1);
        categoryByCode.put(41, 1);
        categoryByCode.put(42, 1);
        categoryByCode.put(43, 1);
        categoryByCode.put(44, 1);
        categoryByCode.put(45, 1);
        categoryByCode.put(46, 1);
        categoryByCode.put(47, 1);
        categoryByCode.put(48, 1);
        categoryByCode.put(49, 1);
        // Category 1 holds every code from 23 to 70 in one run; 71 is put further down, after 82.
        categoryByCode.put(50, 1);
        categoryByCode.put(51, 1);
        categoryByCode.put(52, 1);
        categoryByCode.put(53, 1);
        categoryByCode.put(54, 1);
        categoryByCode.put(55, 1);
        categoryByCode.put(56, 1);
        categoryByCode.put(57, 1);
        categoryByCode.put(58, 1);
        categoryByCode.put(59, 1);
        categoryByCode.put(60, 1);
        categoryByCode.put(61, 1);
        categoryByCode.put(62, 1);
        categoryByCode.put(63, 1);
        categoryByCode.put(64, 1);
        categoryByCode.put(65, 1);
        categoryByCode.put(66, 1);
        categoryByCode.put(67, 1);
        categoryByCode.put(68, 1);
        categoryByCode.put(69, 1);
        categoryByCode.put(70, 1);
        // Codes 71 to 84 are split between categories: 71, 80, 81, 82 and 84 are category 1, here
        // or below, while 72 to 79 and 83 are category 3 further down. Example: getCategory(83)
        // returns 3 and getCategory(84) returns 1.
        categoryByCode.put(84,1);
        categoryByCode.put(81,1);
        categoryByCode.put(82, 1);
        // 71 completes the low category 1 run, so every code from 0 to 71 except 22 maps to 1.
        categoryByCode.put(71, 1);
        // Codes 270 to 276 and then 278 to 302 follow; 277 is put later in this block, next to 80,
        // so 270 through 302 all end up in category 1.
        categoryByCode.put(270,1);
        categoryByCode.put(271,1);
        categoryByCode.put(272,1);
        categoryByCode.put(273,1);
        categoryByCode.put(274,1);
        categoryByCode.put(275,1);
        categoryByCode.put(276,1);
        // The run resumes at 278; 277 is not left out, it is put near the end of category 1.
        categoryByCode.put(278,1);
        categoryByCode.put(279,1);
        categoryByCode.put(280,1);
        categoryByCode.put(281,1);
        categoryByCode.put(282,1);
        categoryByCode.put(283,1);
        categoryByCode.put(284,1);
        categoryByCode.put(285,1);
        categoryByCode.put(286,1);
        categoryByCode.put(287,1);
        categoryByCode.put(288,1);
        categoryByCode.put(289,1);
        categoryByCode.put(290,1);
        categoryByCode.put(291,1);
        categoryByCode.put(292,1);
        categoryByCode.put(293,1);
        categoryByCode.put(294,1);
        categoryByCode.put(295,1);
        categoryByCode.put(296,1);
        categoryByCode.put(297,1);
        categoryByCode.put(298,1);
        categoryByCode.put(299,1);
        categoryByCode.put(300,1);
        categoryByCode.put(301,1);
        categoryByCode.put(302,1);
        // Codes 319 through 402 form the longest category 1 run; 303 to 308 (category 2) and 309
        // to 318 (category 3) lie between it and 302.
        categoryByCode.put(319,1);
        categoryByCode.put(320,1);
        categoryByCode.put(321,1);
        categoryByCode.put(322,1);
        categoryByCode.put(323,1);
        categoryByCode.put(324,1);
        categoryByCode.put(325,1);
        categoryByCode.put(326,1);
        categoryByCode.put(327,1);
        categoryByCode.put(328,1);
        categoryByCode.put(329,1);
        categoryByCode.put(330,1);
        categoryByCode.put(331,1);
        categoryByCode.put(332,1);
        categoryByCode.put(333,1);
        categoryByCode.put(334,1);
        categoryByCode.put(335,1);
        categoryByCode.put(336,1);
        categoryByCode.put(337,1);
        categoryByCode.put(338,1);
        categoryByCode.put(339,1);
        categoryByCode.put(340,1);
        categoryByCode.put(341,1);
        categoryByCode.put(342,1);
        categoryByCode.put(343,1);
        categoryByCode.put(344,1);
        categoryByCode.put(345,1);
        categoryByCode.put(346,1);
        categoryByCode.put(347,1);
        categoryByCode.put(348,1);
        categoryByCode.put(349,1);
        categoryByCode.put(350,1);
        categoryByCode.put(351,1);
        categoryByCode.put(352,1);
        categoryByCode.put(353,1);
        categoryByCode.put(354,1);
        // Example trace: getCategory(355) finds this run's entry and returns 1.
        categoryByCode.put(355,1);
        categoryByCode.put(356,1);
        categoryByCode.put(357,1);
        categoryByCode.put(358,1);
        categoryByCode.put(359,1);
        categoryByCode.put(360,1);
        categoryByCode.put(361,1);
        categoryByCode.put(362,1);
        categoryByCode.put(363,1);
        categoryByCode.put(364,1);
        categoryByCode.put(365,1);
        categoryByCode.put(366,1);
        categoryByCode.put(367,1);
        categoryByCode.put(368,1);
        categoryByCode.put(369,1);
        categoryByCode.put(370,1);
        categoryByCode.put(371,1);
        categoryByCode.put(372,1);
        categoryByCode.put(373,1);
        categoryByCode.put(374,1);
        categoryByCode.put(375,1);
        categoryByCode.put(376,1);
        categoryByCode.put(377,1);
        categoryByCode.put(378,1);
        categoryByCode.put(379,1);
        categoryByCode.put(380,1);
        categoryByCode.put(381,1);
        categoryByCode.put(382,1);
        categoryByCode.put(383,1);
        categoryByCode.put(384,1);
        categoryByCode.put(385,1);
        categoryByCode.put(386,1);
        categoryByCode.put(387,1);
        categoryByCode.put(388,1);
        categoryByCode.put(389,1);
        categoryByCode.put(390,1);
        categoryByCode.put(391,1);
        categoryByCode.put(392,1);
        categoryByCode.put(393,1);
        categoryByCode.put(394,1);
        categoryByCode.put(395,1);
        categoryByCode.put(396,1);
        categoryByCode.put(397,1);
        categoryByCode.put(398,1);
        categoryByCode.put(399,1);
        categoryByCode.put(400,1);
        categoryByCode.put(401,1);
        categoryByCode.put(402,1);
        // The run jumps from 402 to 404 because 403 is put in category 2, so getCategory(403)
        // returns 2 while 402 and 404 both return 1.
        categoryByCode.put(404,1);
        categoryByCode.put(405, 1);
        categoryByCode.put(406, 1);
        categoryByCode.put(407, 1);
        categoryByCode.put(408, 1);
        categoryByCode.put(409, 1);
        // 404 to 410 closes this run; 411 begins the upper category 2 run.
        categoryByCode.put(410, 1);
        // Codes 203 to 237 lie between category 3's 163-202 and category 2's 238-265.
        categoryByCode.put(203, 1);
        categoryByCode.put(204, 1);
        categoryByCode.put(205, 1);
        categoryByCode.put(206, 1);
        categoryByCode.put(207, 1);
        categoryByCode.put(208, 1);
        categoryByCode.put(209, 1);
        categoryByCode.put(210, 1);
        categoryByCode.put(211, 1);
        categoryByCode.put(212, 1);
        categoryByCode.put(213, 1);
        categoryByCode.put(214, 1);
        categoryByCode.put(215, 1);
        categoryByCode.put(216, 1);
        categoryByCode.put(217, 1);
        categoryByCode.put(218, 1);
        categoryByCode.put(219, 1);
        categoryByCode.put(220, 1);
        categoryByCode.put(221, 1);
        categoryByCode.put(222, 1);
        categoryByCode.put(223, 1);
        categoryByCode.put(224, 1);
        categoryByCode.put(225, 1);
        categoryByCode.put(226, 1);
        categoryByCode.put(227, 1);
        categoryByCode.put(228, 1);
        categoryByCode.put(229, 1);
        categoryByCode.put(230, 1);
        categoryByCode.put(231, 1);
        categoryByCode.put(232, 1);
        categoryByCode.put(233, 1);
        categoryByCode.put(234, 1);
        categoryByCode.put(235, 1);
        categoryByCode.put(236, 1);
        categoryByCode.put(237, 1);
        // 277 fills the gap after 276, so codes 270 to 302 are all category 1.
        categoryByCode.put(277,1);
        // 80 joins 81, 82 and 84 as the category 1 codes within 72 to 84; the rest of that span,
        // 72-79 and 83, is category 3.
        categoryByCode.put(80,1);

        // category 2
        categoryByCode.put(85,2);
        // Category 2 starts with 85 to 162 in one run, just above the mixed 71-84 block and just
        // below category 3's 163.
        categoryByCode.put(86,2);
        categoryByCode.put(87,2);
        categoryByCode.put(88,2);
        categoryByCode.put(89,2);
        categoryByCode.put(90,2);
        categoryByCode.put(91,2);
        categoryByCode.put(92,2);
        categoryByCode.put(93,2);
        categoryByCode.put(94,2);
        categoryByCode.put(95,2);
        categoryByCode.put(96,2);
        categoryByCode.put(97,2);
        categoryByCode.put(98,2);
        categoryByCode.put(99,2);
        categoryByCode.put(100,2);
        categoryByCode.put(101,2);
        categoryByCode.put(102,2);
        categoryByCode.put(103,2);
        categoryByCode.put(104,2);
        categoryByCode.put(105,2);
        categoryByCode.put(106,2);
        categoryByCode.put(107,2);
        categoryByCode.put(108,2);
        categoryByCode.put(109,2);
        categoryByCode.put(110,2);
        categoryByCode.put(111,2);
        categoryByCode.put(112,2);
        categoryByCode.put(113,2);
        categoryByCode.put(114,2);
        categoryByCode.put(115,2);
        categoryByCode.put(116,2);
        categoryByCode.put(117,2);
        categoryByCode.put(118,2);
        categoryByCode.put(119,2);
        categoryByCode.put(120,2);
        // Example: getCategory(120) returns 2 through this run.
        categoryByCode.put(121,2);
        categoryByCode.put(122,2);
        categoryByCode.put(123,2);
        categoryByCode.put(124,2);
        categoryByCode.put(125,2);
        categoryByCode.put(126,2);
        categoryByCode.put(127,2);
        categoryByCode.put(128,2);
        categoryByCode.put(129,2);
        categoryByCode.put(130,2);
        categoryByCode.put(131,2);
        categoryByCode.put(132,2);
        categoryByCode.put(133,2);
        categoryByCode.put(134,2);
        categoryByCode.put(135,2);
        categoryByCode.put(136,2);
        categoryByCode.put(137,2);
        categoryByCode.put(138,2);
        categoryByCode.put(139,2);
        categoryByCode.put(140,2);
        categoryByCode.put(141,2);
        categoryByCode.put(142,2);
        categoryByCode.put(143,2);
        categoryByCode.put(144,2);
        categoryByCode.put(145,2);
        categoryByCode.put(146,2);
        categoryByCode.put(147,2);
        categoryByCode.put(148,2);
        categoryByCode.put(149,2);
        categoryByCode.put(150,2);
        categoryByCode.put(151,2);
        categoryByCode.put(152,2);
        categoryByCode.put(153,2);
        categoryByCode.put(154,2);
        categoryByCode.put(155,2);
        categoryByCode.put(156,2);
        categoryByCode.put(157,2);
        categoryByCode.put(158,2);
        categoryByCode.put(159,2);
        categoryByCode.put(160,2);
        categoryByCode.put(161,2);
        categoryByCode.put(162,2);
        // Codes 411 to 482 carry on from category 1's 404-410 run and stop just below category 3's
        // 483.
        categoryByCode.put(411,2);
        categoryByCode.put(412,2);
        categoryByCode.put(413,2);
        categoryByCode.put(414,2);
        categoryByCode.put(415,2);
        categoryByCode.put(416,2);
        categoryByCode.put(417,2);
        categoryByCode.put(418,2);
        categoryByCode.put(419,2);
        categoryByCode.put(420,2);
        categoryByCode.put(421,2);
        categoryByCode.put(422,2);
        categoryByCode.put(423,2);
        categoryByCode.put(424,2);
        categoryByCode.put(425,2);
        categoryByCode.put(426,2);
        categoryByCode.put(427,2);
        categoryByCode.put(428,2);
        categoryByCode.put(429,2);
        categoryByCode.put(430,2);
        categoryByCode.put(431,2);
        categoryByCode.put(432,2);
        categoryByCode.put(433,2);
        categoryByCode.put(434,2);
        categoryByCode.put(435,2);
        categoryByCode.put(436,2);
        categoryByCode.put(437,2);
        categoryByCode.put(438,2);
        categoryByCode.put(439,2);
        categoryByCode.put(440,2);
        categoryByCode.put(441,2);
        categoryByCode.put(442,2);
        categoryByCode.put(443,2);
        categoryByCode.put(444,2);
        categoryByCode.put(445,2);
        categoryByCode.put(446,2);
        categoryByCode.put(447,2);
        categoryByCode.put(448,2);
        categoryByCode.put(449,2);
        categoryByCode.put(450,2);
        categoryByCode.put(451,2);
        categoryByCode.put(452,2);
        categoryByCode.put(453,2);
        categoryByCode.put(454,2);
        categoryByCode.put(455,2);
        categoryByCode.put(456,2);
        categoryByCode.put(457,2);
        categoryByCode.put(458,2);
        categoryByCode.put(459,2);
        categoryByCode.put(460,2);
        categoryByCode.put(461,2);
        categoryByCode.put(462,2);
        categoryByCode.put(463,2);
        categoryByCode.put(464,2);
        categoryByCode.put(465,2);
        categoryByCode.put(466,2);
        categoryByCode.put(467,2);
        categoryByCode.put(468,2);
        categoryByCode.put(469,2);
        categoryByCode.put(470,2);
        categoryByCode.put(471,2);
        categoryByCode.put(472,2);
        categoryByCode.put(473,2);
        categoryByCode.put(474,2);
        categoryByCode.put(475,2);
        categoryByCode.put(476,2);
        categoryByCode.put(477,2);
        categoryByCode.put(478,2);
        categoryByCode.put(479,2);
        categoryByCode.put(480,2);
        categoryByCode.put(481,2);
        categoryByCode.put(482,2);
        // Codes 238 to 265 lie between category 1's 203-237 and category 3's 266-269.
        categoryByCode.put(238,2);
        categoryByCode.put(239,2);
        categoryByCode.put(240,2);
        categoryByCode.put(241,2);
        categoryByCode.put(242,2);
        categoryByCode.put(243,2);
        categoryByCode.put(244,2);
        categoryByCode.put(245,2);
        categoryByCode.put(246,2);
        categoryByCode.put(247,2);
        categoryByCode.put(248,2);
        categoryByCode.put(249,2);
        categoryByCode.put(250,2);
        categoryByCode.put(251,2);
        categoryByCode.put(252,2);
        categoryByCode.put(253,2);
        categoryByCode.put(254,2);
        categoryByCode.put(255,2);
        categoryByCode.put(256,2);
        categoryByCode.put(257,2);
        categoryByCode.put(258,2);
        categoryByCode.put(259,2);
        categoryByCode.put(260,2);
        categoryByCode.put(261,2);
        categoryByCode.put(262,2);
        categoryByCode.put(263,2);
        categoryByCode.put(264,2);
        categoryByCode.put(265,2);
        // Codes 303 to 308 lie between category 1's 302 and category 3's 309.
        categoryByCode.put(303,2);
        categoryByCode.put(304,2);
        categoryByCode.put(305,2);
        categoryByCode.put(306,2);
        categoryByCode.put(307,2);
        categoryByCode.put(308,2);
        // 403 is the single category 2 code inside category 1's 319 to 410 range.
        categoryByCode.put(403,2);
        // category 3
        categoryByCode.put(483,3);
        // Category 3 starts with 483 to 511; together with 512 to 527 below, this makes one run
        // from 483 to 527, the highest codes below 901.
        categoryByCode.put(484,3);
        categoryByCode.put(485,3);
        categoryByCode.put(486,3);
        categoryByCode.put(487,3);
        categoryByCode.put(488,3);
        categoryByCode.put(489,3);
        categoryByCode.put(490,3);
        categoryByCode.put(491,3);
        categoryByCode.put(492,3);
        categoryByCode.put(493,3);
        categoryByCode.put(494,3);
        categoryByCode.put(495,3);
        categoryByCode.put(496,3);
        categoryByCode.put(497,3);
        categoryByCode.put(498,3);
        categoryByCode.put(499,3);
        categoryByCode.put(500,3);
        categoryByCode.put(501,3);
        categoryByCode.put(502,3);
        categoryByCode.put(503,3);
        categoryByCode.put(504,3);
        categoryByCode.put(505,3);
        categoryByCode.put(506,3);
        categoryByCode.put(507,3);
        categoryByCode.put(508,3);
        categoryByCode.put(509,3);
        categoryByCode.put(510,3);
        categoryByCode.put(511, 3);
        // 72 to 79, and 83 below, belong here, inside the low range where the neighbouring codes
        // 71, 80-82 and 84 are category 1.
        categoryByCode.put(72, 3);
        categoryByCode.put(73, 3);
        categoryByCode.put(74, 3);
        categoryByCode.put(75, 3);
        categoryByCode.put(76, 3);
        categoryByCode.put(77, 3);
        categoryByCode.put(78,3);
        categoryByCode.put(79,3);
        categoryByCode.put(83,3);
        // Codes 163 to 202 follow category 2's 85-162 run and come before category 1's 203.
        categoryByCode.put(163, 3);
        categoryByCode.put(164, 3);
        categoryByCode.put(165, 3);
        categoryByCode.put(166, 3);
        categoryByCode.put(167, 3);
        categoryByCode.put(168, 3);
        categoryByCode.put(169, 3);
        categoryByCode.put(170, 3);
        categoryByCode.put(171, 3);
        categoryByCode.put(172, 3);
        categoryByCode.put(173, 3);
        categoryByCode.put(174, 3);
        categoryByCode.put(175, 3);
        categoryByCode.put(176, 3);
        categoryByCode.put(177, 3);
        categoryByCode.put(178, 3);
        categoryByCode.put(179, 3);
        categoryByCode.put(180, 3);
        categoryByCode.put(181, 3);
        categoryByCode.put(182, 3);
        categoryByCode.put(183, 3);
        categoryByCode.put(184, 3);
        // Example: getCategory(180) returns 3.
        categoryByCode.put(185, 3);
        categoryByCode.put(186, 3);
        categoryByCode.put(187, 3);
        categoryByCode.put(188, 3);
        categoryByCode.put(189, 3);
        categoryByCode.put(190, 3);
        categoryByCode.put(191, 3);
        categoryByCode.put(192, 3);
        categoryByCode.put(193, 3);
        categoryByCode.put(194, 3);
        categoryByCode.put(195, 3);
        categoryByCode.put(196, 3);
        categoryByCode.put(197, 3);
        categoryByCode.put(198, 3);
        categoryByCode.put(199, 3);
        categoryByCode.put(200, 3);
        categoryByCode.put(201, 3);
        categoryByCode.put(202, 3);
        // Codes 266 to 269 lie between category 2's 265 and category 1's 270.
        categoryByCode.put(266,3);
        categoryByCode.put(267,3);
        categoryByCode.put(268,3);
        categoryByCode.put(269,3);
        // Codes 309 to 318 lie between category 2's 308 and category 1's 319.
        categoryByCode.put(309,3);
        categoryByCode.put(310,3);
        categoryByCode.put(311,3);
        categoryByCode.put(312,3);
        categoryByCode.put(313,3);
        categoryByCode.put(314,3);
        categoryByCode.put(315,3);
        categoryByCode.put(316,3);
        categoryByCode.put(317,3);
        categoryByCode.put(318,3);
        // 512 to 527 continue 483-511. 527 is the highest key below the 901-905 block, so every
        // code from 528 to 900 returns -1 from getCategory.
        categoryByCode.put(512,3);
        categoryByCode.put(513,3);
        categoryByCode.put(514,3);
        categoryByCode.put(515,3);
        categoryByCode.put(516,3);
        categoryByCode.put(517,3);
        categoryByCode.put(518,3);
        categoryByCode.put(519,3);
        categoryByCode.put(520,3);
        categoryByCode.put(521,3);
        categoryByCode.put(522,3);
        categoryByCode.put(523,3);
        categoryByCode.put(524,3);
        categoryByCode.put(525,3);
        categoryByCode.put(526,3);
        categoryByCode.put(527, 3);


        // These four loaders run once, during class initialization, after categoryByCode is
        // complete. If any of them throws, initialization fails with ExceptionInInitializerError,
        // and later uses of ResultCodes then fail with NoClassDefFoundError.
        DeviceCodeTable.loadCodes();
        DeviceCodeTable2.populateCodes();
        CodeTable.populateCodes();
        // Calls run in order, so if an earlier loader throws, the loaders after it are never
        // reached.
        PosMacTable.registerDevices();

    }

    /**
     * Looks up a value by its name; the name is matched upper-cased.
     * @param name the name to look up.
     * @return the value registered for the name, or -1 if there is none.
     */
    public static int getCodeByName(String name) {
        // -1 is returned both for a null name and for an absent key, so callers cannot tell those
        // cases apart, nor tell them from a registered value of -1.
        int ret = -1;

        if (null != name) {
            // toUpperCase uses the default locale, so keys in codeNames must be upper-case to
            // match; for example, "beacon" is looked up as "BEACON", and a mixed-case key stored
            // there can never be found.
            String s = name.toUpperCase();
            // containsKey and then get make two lookups; the Integer from get is unboxed into ret,
            // so a null value stored under the key would throw NullPointerException.
            if (codeNames.containsKey(s)) ret = codeNames.get(s);
        }

        return ret;
    }

    /**
     * Returns the category of a result code.
     * @param code the result code.
     * @return the category of the code, or -1 if the code is unknown.
     */
    public static int getCategory(int code) {
        // Unknown codes give -1, including negative codes, 22, 528 to 900, and anything above 905.
        int ret = -1;

        // code is autoboxed to Integer for the lookup, and Integer keys compare by value, so
        // getCategory(403) finds the put(403,2) entry and returns 2.
        if (categoryByCode.containsKey(code)) {
            ret = categoryByCode.get(code);
        }

        return ret;
    }
}
