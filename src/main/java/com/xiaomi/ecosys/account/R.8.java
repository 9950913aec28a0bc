package com.xiaomi.ecosys.account;

/**
 * Resource ID constants for colors and dimensions.
 */
public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int mi_ecosys_base_color_dialog_cancel_blue_nor =
                0x7f06038c;

        public static int mi_ecosys_base_color_dialog_cancel_blue_press =
                0x7f06038d;

        public static int mi_ecosys_base_color_dialog_cancel_white_press =
                0x7f06038e;

        public static int mi_ecosys_base_color_light_gray =
                0x7f06038f;

        public static int mi_ecosys_base_color_primary =
                0x7f060390;

        public static int mi_ecosys_sdk_text_color_black_10 =
                0x7f060391;

        public static int mi_ecosys_sdk_text_color_black_100 =
                0x7f060392;

        public static int mi_ecosys_sdk_text_color_black_15 =
                0x7f060393;

        public static int mi_ecosys_sdk_text_color_black_20 =
                0x7f060394;

        public static int mi_ecosys_sdk_text_color_black_30 =
                0x7f060395;

        public static int mi_ecosys_sdk_text_color_black_4 =
                0x7f060396;

        public static int mi_ecosys_sdk_text_color_black_40 =
                0x7f060397;

        public static int mi_ecosys_sdk_text_color_black_5 =
                0x7f060398;

        public static int mi_ecosys_sdk_text_color_black_50 =
                0x7f060399;

        public static int mi_ecosys_sdk_text_color_black_60 =
                0x7f06039a;

        public static int mi_ecosys_sdk_text_color_black_70 =
                0x7f06039b;

        public static int mi_ecosys_sdk_text_color_black_80 =
                0x7f06039c;

        public static int mi_ecosys_sdk_text_color_black_85 =
                0x7f06039d;

        public static int mi_ecosys_sdk_text_color_black_90 =
                0x7f06039e;

        public static int mi_ecosys_sdk_text_color_white_10 =
                0x7f06039f;

        public static int mi_ecosys_sdk_text_color_white_100 =
                0x7f0603a0;

        public static int mi_ecosys_sdk_text_color_white_15 =
                0x7f0603a1;

        public static int mi_ecosys_sdk_text_color_white_20 =
                0x7f0603a2;

        public static int mi_ecosys_sdk_text_color_white_30 =
                0x7f0603a3;

        public static int mi_ecosys_sdk_text_color_white_40 =
                0x7f0603a4;

        public static int mi_ecosys_sdk_text_color_white_5 =
                0x7f0603a5;

        public static int mi_ecosys_sdk_text_color_white_50 =
                0x7f0603a6;

        public static int mi_ecosys_sdk_text_color_white_60 =
                0x7f0603a7;

        public static int mi_ecosys_sdk_text_color_white_70 =
                0x7f0603a8;

        public static int mi_ecosys_sdk_text_color_white_80 =
                0x7f0603a9;

        public static int mi_ecosys_sdk_text_color_white_85 =
                0x7f0603aa;

        public static int mi_ecosys_sdk_text_color_white_90 =
                0x7f0603ab;
    }

    public static final class dimen {
        public static int mi_ecosys_base_sdk_text_font_size_1 =
                0x7f070388;

        public static int mi_ecosys_base_sdk_text_font_size_10 =
                0x7f070389;

        public static int mi_ecosys_base_sdk_text_font_size_100 =
                0x7f07038a;

        public static int mi_ecosys_base_sdk_text_font_size_101 =
                0x7f07038b;

        public static int mi_ecosys_base_sdk_text_font_size_102 =
                0x7f07038c;

        public static int mi_ecosys_base_sdk_text_font_size_103 =
                0x7f07038d;

        public static int mi_ecosys_base_sdk_text_font_size_104 =
                0x7f07038e;

        public static int mi_ecosys_base_sdk_text_font_size_105 =
                0x7f07038f;

        public static int mi_ecosys_base_sdk_text_font_size_106 =
                0x7f070390;

        public static int mi_ecosys_base_sdk_text_font_size_107 =
                0x7f070391;

        public static int mi_ecosys_base_sdk_text_font_size_108 =
                0x7f070392;

        public static int mi_ecosys_base_sdk_text_font_size_109 =
                0x7f070393;

        public static int mi_ecosys_base_sdk_text_font_size_11 =
                0x7f070394;

        public static int mi_ecosys_base_sdk_text_font_size_110 =
                0x7f070395;

        public static int mi_ecosys_base_sdk_text_font_size_111 =
                0x7f070396;

        public static int mi_ecosys_base_sdk_text_font_size_112 =
                0x7f070397;

        public static int mi_ecosys_base_sdk_text_font_size_113 =
                0x7f070398;

        public static int mi_ecosys_base_sdk_text_font_size_114 =
                0x7f070399;

        public static int mi_ecosys_base_sdk_text_font_size_115 =
                0x7f07039a;

        public static int mi_ecosys_base_sdk_text_font_size_116 =
                0x7f07039b;

        public static int mi_ecosys_base_sdk_text_font_size_117 =
                0x7f07039c;

        public static int mi_ecosys_base_sdk_text_font_size_118 =
                0x7f07039d;

        public static int mi_ecosys_base_sdk_text_font_size_119 =
                0x7f07039e;

        public static int mi_ecosys_base_sdk_text_font_size_12 =
                0x7f07039f;

        public static int mi_ecosys_base_sdk_text_font_size_120 =
                0x7f0703a0;

        public static int mi_ecosys_base_sdk_text_font_size_121 =
                0x7f0703a1;

        public static int mi_ecosys_base_sdk_text_font_size_122 =
                0x7f0703a2;

        public static int mi_ecosys_base_sdk_text_font_size_123 =
                0x7f0703a3;

        public static int mi_ecosys_base_sdk_text_font_size_124 =
                0x7f0703a4;

        public static int mi_ecosys_base_sdk_text_font_size_125 =
                0x7f0703a5;

        public static int mi_ecosys_base_sdk_text_font_size_126 =
                0x7f0703a6;

        public static int mi_ecosys_base_sdk_text_font_size_127 =
                0x7f0703a7;

        public static int mi_ecosys_base_sdk_text_font_size_128 =
                0x7f0703a8;

        public static int mi_ecosys_base_sdk_text_font_size_129 =
                0x7f0703a9;

        public static int mi_ecosys_base_sdk_text_font_size_13 =
                0x7f0703aa;

        public static int mi_ecosys_base_sdk_text_font_size_130 =
                0x7f0703ab;

        public static int mi_ecosys_base_sdk_text_font_size_131 =
                0x7f0703ac;

        public static int mi_ecosys_base_sdk_text_font_size_132 =
                0x7f0703ad;

        public static int mi_ecosys_base_sdk_text_font_size_133 =
                0x7f0703ae;

        public static int mi_ecosys_base_sdk_text_font_size_134 =
                0x7f0703af;

        public static int mi_ecosys_base_sdk_text_font_size_135 =
                0x7f0703b0;

        public static int mi_ecosys_base_sdk_text_font_size_136 =
                0x7f0703b1;

        public static int mi_ecosys_base_sdk_text_font_size_137 =
                0x7f0703b2;

        public static int mi_ecosys_base_sdk_text_font_size_138 =
                0x7f0703b3;

        public static int mi_ecosys_base_sdk_text_font_size_139 =
                0x7f0703b4;

        public static int mi_ecosys_base_sdk_text_font_size_14 =
                0x7f0703b5;

        public static int mi_ecosys_base_sdk_text_font_size_140 =
                0x7f0703b6;

        public static int mi_ecosys_base_sdk_text_font_size_141 =
                0x7f0703b7;

        public static int mi_ecosys_base_sdk_text_font_size_142 =
                0x7f0703b8;

        public static int mi_ecosys_base_sdk_text_font_size_143 =
                0x7f0703b9;

        public static int mi_ecosys_base_sdk_text_font_size_144 =
                0x7f0703ba;

        public static int mi_ecosys_base_sdk_text_font_size_145 =
                0x7f0703bb;

        public static int mi_ecosys_base_sdk_text_font_size_146 =
                0x7f0703bc;

        public static int mi_ecosys_base_sdk_text_font_size_147 =
                0x7f0703bd;

        public static int mi_ecosys_base_sdk_text_font_size_148 =
                0x7f0703be;

        public static int mi_ecosys_base_sdk_text_font_size_149 =
                0x7f0703bf;

        public static int mi_ecosys_base_sdk_text_font_size_15 =
                0x7f0703c0;

        public static int mi_ecosys_base_sdk_text_font_size_150 =
                0x7f0703c1;

        public static int mi_ecosys_base_sdk_text_font_size_16 =
                0x7f0703c2;

        public static int mi_ecosys_base_sdk_text_font_size_17 =
                0x7f0703c3;

        public static int mi_ecosys_base_sdk_text_font_size_18 =
                0x7f0703c4;

        public static int mi_ecosys_base_sdk_text_font_size_19 =
                0x7f0703c5;

        public static int mi_ecosys_base_sdk_text_font_size_2 =
                0x7f0703c6;

        public static int mi_ecosys_base_sdk_text_font_size_20 =
                0x7f0703c7;

        public static int mi_ecosys_base_sdk_text_font_size_21 =
                0x7f0703c8;

        public static int mi_ecosys_base_sdk_text_font_size_22 =
                0x7f0703c9;

        public static int mi_ecosys_base_sdk_text_font_size_23 =
                0x7f0703ca;

        public static int mi_ecosys_base_sdk_text_font_size_24 =
                0x7f0703cb;

        public static int mi_ecosys_base_sdk_text_font_size_25 =
                0x7f0703cc;

        public static int mi_ecosys_base_sdk_text_font_size_26 =
                0x7f0703cd;

        public static int mi_ecosys_base_sdk_text_font_size_27 =
                0x7f0703ce;

        public static int mi_ecosys_base_sdk_text_font_size_28 =
                0x7f0703cf;

        public static int mi_ecosys_base_sdk_text_font_size_29 =
                0x7f0703d0;

        public static int mi_ecosys_base_sdk_text_font_size_3 =
                0x7f0703d1;

        public static int mi_ecosys_base_sdk_text_font_size_30 =
                0x7f0703d2;

        public static int mi_ecosys_base_sdk_text_font_size_31 =
                0x7f0703d3;

        public static int mi_ecosys_base_sdk_text_font_size_32 =
                0x7f0703d4;

        public static int mi_ecosys_base_sdk_text_font_size_33 =
                0x7f0703d5;

        public static int mi_ecosys_base_sdk_text_font_size_34 =
                0x7f0703d6;

        public static int mi_ecosys_base_sdk_text_font_size_35 =
                0x7f0703d7;

        public static int mi_ecosys_base_sdk_text_font_size_36 =
                0x7f0703d8;

        public static int mi_ecosys_base_sdk_text_font_size_37 =
                0x7f0703d9;

        public static int mi_ecosys_base_sdk_text_font_size_38 =
                0x7f0703da;

        public static int mi_ecosys_base_sdk_text_font_size_39 =
                0x7f0703db;

        public static int mi_ecosys_base_sdk_text_font_size_4 =
                0x7f0703dc;

        public static int mi_ecosys_base_sdk_text_font_size_40 =
                0x7f0703dd;

        public static int mi_ecosys_base_sdk_text_font_size_41 =
                0x7f0703de;

        public static int mi_ecosys_base_sdk_text_font_size_42 =
                0x7f0703df;

        public static int mi_ecosys_base_sdk_text_font_size_43 =
                0x7f0703e0;

        public static int mi_ecosys_base_sdk_text_font_size_44 =
                0x7f0703e1;

        public static int mi_ecosys_base_sdk_text_font_size_45 =
                0x7f0703e2;

        public static int mi_ecosys_base_sdk_text_font_size_46 =
                0x7f0703e3;

        public static int mi_ecosys_base_sdk_text_font_size_47 =
                0x7f0703e4;

        public static int mi_ecosys_base_sdk_text_font_size_48 =
                0x7f0703e5;

        public static int mi_ecosys_base_sdk_text_font_size_49 =
                0x7f0703e6;

        public static int mi_ecosys_base_sdk_text_font_size_5 =
                0x7f0703e7;

        public static int mi_ecosys_base_sdk_text_font_size_50 =
                0x7f0703e8;

        public static int mi_ecosys_base_sdk_text_font_size_51 =
                0x7f0703e9;

        public static int mi_ecosys_base_sdk_text_font_size_52 =
                0x7f0703ea;

        public static int mi_ecosys_base_sdk_text_font_size_53 =
                0x7f0703eb;

        public static int mi_ecosys_base_sdk_text_font_size_54 =
                0x7f0703ec;

        public static int mi_ecosys_base_sdk_text_font_size_55 =
                0x7f0703ed;

        public static int mi_ecosys_base_sdk_text_font_size_56 =
                0x7f0703ee;

        public static int mi_ecosys_base_sdk_text_font_size_57 =
                0x7f0703ef;

        public static int mi_ecosys_base_sdk_text_font_size_58 =
                0x7f0703f0;

        public static int mi_ecosys_base_sdk_text_font_size_59 =
                0x7f0703f1;

        public static int mi_ecosys_base_sdk_text_font_size_6 =
                0x7f0703f2;

        public static int mi_ecosys_base_sdk_text_font_size_60 =
                0x7f0703f3;

        public static int mi_ecosys_base_sdk_text_font_size_61 =
                0x7f0703f4;

        public static int mi_ecosys_base_sdk_text_font_size_62 =
                0x7f0703f5;

        public static int mi_ecosys_base_sdk_text_font_size_63 =
                0x7f0703f6;

        public static int mi_ecosys_base_sdk_text_font_size_64 =
                0x7f0703f7;

        public static int mi_ecosys_base_sdk_text_font_size_65 =
                0x7f0703f8;

        public static int mi_ecosys_base_sdk_text_font_size_66 =
                0x7f0703f9;

        public static int mi_ecosys_base_sdk_text_font_size_67 =
                0x7f0703fa;

        public static int mi_ecosys_base_sdk_text_font_size_68 =
                0x7f0703fb;

        public static int mi_ecosys_base_sdk_text_font_size_69 =
                0x7f0703fc;

        public static int mi_ecosys_base_sdk_text_font_size_7 =
                0x7f0703fd;

        public static int mi_ecosys_base_sdk_text_font_size_70 =
                0x7f0703fe;

        public static int mi_ecosys_base_sdk_text_font_size_71 =
                0x7f0703ff;

        public static int mi_ecosys_base_sdk_text_font_size_72 =
                0x7f070400;

        public static int mi_ecosys_base_sdk_text_font_size_73 =
                0x7f070401;

        public static int mi_ecosys_base_sdk_text_font_size_74 =
                0x7f070402;

        public static int mi_ecosys_base_sdk_text_font_size_75 =
                0x7f070403;

        public static int mi_ecosys_base_sdk_text_font_size_76 =
                0x7f070404;

        public static int mi_ecosys_base_sdk_text_font_size_77 =
                0x7f070405;

        public static int mi_ecosys_base_sdk_text_font_size_78 =
                0x7f070406;

        public static int mi_ecosys_base_sdk_text_font_size_79 =
                0x7f070407;

        public static int mi_ecosys_base_sdk_text_font_size_8 =
                0x7f070408;

        public static int mi_ecosys_base_sdk_text_font_size_80 =
                0x7f070409;

        public static int mi_ecosys_base_sdk_text_font_size_81 =
                0x7f07040a;

        public static int mi_ecosys_base_sdk_text_font_size_82 =
                0x7f07040b;

        public static int mi_ecosys_base_sdk_text_font_size_83 =
                0x7f07040c;

        public static int mi_ecosys_base_sdk_text_font_size_84 =
                0x7f07040d;

        public static int mi_ecosys_base_sdk_text_font_size_85 =
                0x7f07040e;

        public static int mi_ecosys_base_sdk_text_font_size_86 =
                0x7f07040f;

        public static int mi_ecosys_base_sdk_text_font_size_87 =
                0x7f070410;

        public static int mi_ecosys_base_sdk_text_font_size_88 =
                0x7f070411;

        public static int mi_ecosys_base_sdk_text_font_size_89 =
                0x7f070412;

        public static int mi_ecosys_base_sdk_text_font_size_9 =
                0x7f070413;

        public static int mi_ecosys_base_sdk_text_font_size_90 =
                0x7f070414;

        public static int mi_ecosys_base_sdk_text_font_size_91 =
                0x7f070415;

        public static int mi_ecosys_base_sdk_text_font_size_92 =
                0x7f070416;

        public static int mi_ecosys_base_sdk_text_font_size_93 =
                0x7f070417;

        public static int mi_ecosys_base_sdk_text_font_size_94 =
                0x7f070418;

        public static int mi_ecosys_base_sdk_text_font_size_95 =
                0x7f070419;

        public static int mi_ecosys_base_sdk_text_font_size_96 =
                0x7f07041a;

        public static int mi_ecosys_base_sdk_text_font_size_97 =
                0x7f07041b;

        public static int mi_ecosys_base_sdk_text_font_size_98 =
                0x7f07041c;

        public static int mi_ecosys_base_sdk_text_font_size_99 =
                0x7f07041d;

        public static int mi_ecosys_base_sdk_text_font_size_big =
                0x7f07041e;

        public static int mi_ecosys_base_sdk_text_font_size_huge =
                0x7f07041f;

        public static int mi_ecosys_base_sdk_text_font_size_huge_2 =
                0x7f070420;

        public static int mi_ecosys_base_sdk_text_font_size_hugest =
                0x7f070421;

        public static int mi_ecosys_base_sdk_text_font_size_large =
                0x7f070422;

        public static int mi_ecosys_base_sdk_text_font_size_medium =
                0x7f070423;

        public static int mi_ecosys_base_sdk_text_font_size_small =
                0x7f070424;

        public static int mi_ecosys_base_sdk_text_font_size_tiny =
                0x7f070425;

        public static int mi_ecosys_sdk_view_dimen_1 =
                0x7f070426;

        public static int mi_ecosys_sdk_view_dimen_10 =
                0x7f070427;

        public static int mi_ecosys_sdk_view_dimen_100 =
                0x7f070428;

        public static int mi_ecosys_sdk_view_dimen_1000 =
                0x7f070429;

        public static int mi_ecosys_sdk_view_dimen_1001 =
                0x7f07042a;

        public static int mi_ecosys_sdk_view_dimen_1002 =
                0x7f07042b;

        public static int mi_ecosys_sdk_view_dimen_1003 =
                0x7f07042c;

        public static int mi_ecosys_sdk_view_dimen_1004 =
                0x7f07042d;

        public static int mi_ecosys_sdk_view_dimen_1005 =
                0x7f07042e;

        public static int mi_ecosys_sdk_view_dimen_1006 =
                0x7f07042f;

        public static int mi_ecosys_sdk_view_dimen_1007 =
                0x7f070430;

        public static int mi_ecosys_sdk_view_dimen_1008 =
                0x7f070431;

        public static int mi_ecosys_sdk_view_dimen_1009 =
                0x7f070432;

        public static int mi_ecosys_sdk_view_dimen_101 =
                0x7f070433;

        public static int mi_ecosys_sdk_view_dimen_1010 =
                0x7f070434;

        public static int mi_ecosys_sdk_view_dimen_1011 =
                0x7f070435;

        public static int mi_ecosys_sdk_view_dimen_1012 =
                0x7f070436;

        public static int mi_ecosys_sdk_view_dimen_1013 =
                0x7f070437;

        public static int mi_ecosys_sdk_view_dimen_1014 =
                0x7f070438;

        public static int mi_ecosys_sdk_view_dimen_1015 =
                0x7f070439;

        public static int mi_ecosys_sdk_view_dimen_1016 =
                0x7f07043a;

        public static int mi_ecosys_sdk_view_dimen_1017 =
                0x7f07043b;

        public static int mi_ecosys_sdk_view_dimen_1018 =
                0x7f07043c;

        public static int mi_ecosys_sdk_view_dimen_1019 =
                0x7f07043d;

        public static int mi_ecosys_sdk_view_dimen_102 =
                0x7f07043e;

        public static int mi_ecosys_sdk_view_dimen_1020 =
                0x7f07043f;

        public static int mi_ecosys_sdk_view_dimen_1021 =
                0x7f070440;

        public static int mi_ecosys_sdk_view_dimen_1022 =
                0x7f070441;

        public static int mi_ecosys_sdk_view_dimen_1023 =
                0x7f070442;

        public static int mi_ecosys_sdk_view_dimen_1024 =
                0x7f070443;

        public static int mi_ecosys_sdk_view_dimen_1025 =
                0x7f070444;

        public static int mi_ecosys_sdk_view_dimen_1026 =
                0x7f070445;

        public static int mi_ecosys_sdk_view_dimen_1027 =
                0x7f070446;

        public static int mi_ecosys_sdk_view_dimen_1028 =
                0x7f070447;

        public static int mi_ecosys_sdk_view_dimen_1029 =
                0x7f070448;

        public static int mi_ecosys_sdk_view_dimen_103 =
                0x7f070449;

        public static int mi_ecosys_sdk_view_dimen_1030 =
                0x7f07044a;

        public static int mi_ecosys_sdk_view_dimen_1031 =
                0x7f07044b;

        public static int mi_ecosys_sdk_view_dimen_1032 =
                0x7f07044c;

        public static int mi_ecosys_sdk_view_dimen_1033 =
                0x7f07044d;

        public static int mi_ecosys_sdk_view_dimen_1034 =
                0x7f07044e;

        public static int mi_ecosys_sdk_view_dimen_1035 =
                0x7f07044f;

        public static int mi_ecosys_sdk_view_dimen_1036 =
                0x7f070450;

        public static int mi_ecosys_sdk_view_dimen_1037 =
                0x7f070451;

        public static int mi_ecosys_sdk_view_dimen_1038 =
                0x7f070452;

        public static int mi_ecosys_sdk_view_dimen_1039 =
                0x7f070453;

        public static int mi_ecosys_sdk_view_dimen_104 =
                0x7f070454;

        public static int mi_ecosys_sdk_view_dimen_1040 =
                0x7f070455;

        public static int mi_ecosys_sdk_view_dimen_1041 =
                0x7f070456;

        public static int mi_ecosys_sdk_view_dimen_1042 =
                0x7f070457;

        public static int mi_ecosys_sdk_view_dimen_1043 =
                0x7f070458;

        public static int mi_ecosys_sdk_view_dimen_1044 =
                0x7f070459;

        public static int mi_ecosys_sdk_view_dimen_1045 =
                0x7f07045a;

        public static int mi_ecosys_sdk_view_dimen_1046 =
                0x7f07045b;

        public static int mi_ecosys_sdk_view_dimen_1047 =
                0x7f07045c;

        public static int mi_ecosys_sdk_view_dimen_1048 =
                0x7f07045d;

        public static int mi_ecosys_sdk_view_dimen_1049 =
                0x7f07045e;

        public static int mi_ecosys_sdk_view_dimen_105 =
                0x7f07045f;

        public static int mi_ecosys_sdk_view_dimen_1050 =
                0x7f070460;

        public static int mi_ecosys_sdk_view_dimen_1051 =
                0x7f070461;

        public static int mi_ecosys_sdk_view_dimen_1052 =
                0x7f070462;

        public static int mi_ecosys_sdk_view_dimen_1053 =
                0x7f070463;

        public static int mi_ecosys_sdk_view_dimen_1054 =
                0x7f070464;

        public static int mi_ecosys_sdk_view_dimen_1055 =
                0x7f070465;

        public static int mi_ecosys_sdk_view_dimen_1056 =
                0x7f070466;

        public static int mi_ecosys_sdk_view_dimen_1057 =
                0x7f070467;

        public static int mi_ecosys_sdk_view_dimen_1058 =
                0x7f070468;

        public static int mi_ecosys_sdk_view_dimen_1059 =
                0x7f070469;

        public static int mi_ecosys_sdk_view_dimen_106 =
                0x7f07046a;

        public static int mi_ecosys_sdk_view_dimen_1060 =
                0x7f07046b;

        public static int mi_ecosys_sdk_view_dimen_1061 =
                0x7f07046c;

        public static int mi_ecosys_sdk_view_dimen_1062 =
                0x7f07046d;

    }

}
