package com.ralrevan.calwalk;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher_background = 2131165280;
        public static int ic_launcher_foreground = 2131165281;
        public static int splash = 2131165296;
        public static int widget_card_bg = 2131165300;
        public static int widget_day_default = 2131165301;
        public static int widget_day_today = 2131165302;
        private drawable() {}
    }

    public static final class color {
        public static int ic_launcher_background = 2131034168;
        private color() {}
    }

    public static final class id {
        public static int widget_header = 2131231122;
        public static int widget_root = 2131231123;
        public static int widget_weeks = 2131231124;
        public static int w0_d0 = 2131230911;
        public static int w0_d1 = 2131230912;
        public static int w0_d2 = 2131230913;
        public static int w0_d3 = 2131230914;
        public static int w0_d4 = 2131230915;
        public static int w0_d5 = 2131230916;
        public static int w0_d6 = 2131230917;
        public static int w0_s0_c0 = 2131230918;
        public static int w0_s0_c1 = 2131230919;
        public static int w0_s0_c2 = 2131230920;
        public static int w0_s0_c3 = 2131230921;
        public static int w0_s0_c4 = 2131230922;
        public static int w0_s0_c5 = 2131230923;
        public static int w0_s0_c6 = 2131230924;
        public static int w0_s1_c0 = 2131230925;
        public static int w0_s1_c1 = 2131230926;
        public static int w0_s1_c2 = 2131230927;
        public static int w0_s1_c3 = 2131230928;
        public static int w0_s1_c4 = 2131230929;
        public static int w0_s1_c5 = 2131230930;
        public static int w0_s1_c6 = 2131230931;
        public static int w0_s2_c0 = 2131230932;
        public static int w0_s2_c1 = 2131230933;
        public static int w0_s2_c2 = 2131230934;
        public static int w0_s2_c3 = 2131230935;
        public static int w0_s2_c4 = 2131230936;
        public static int w0_s2_c5 = 2131230937;
        public static int w0_s2_c6 = 2131230938;
        public static int w0_s3_c0 = 2131230939;
        public static int w0_s3_c1 = 2131230940;
        public static int w0_s3_c2 = 2131230941;
        public static int w0_s3_c3 = 2131230942;
        public static int w0_s3_c4 = 2131230943;
        public static int w0_s3_c5 = 2131230944;
        public static int w0_s3_c6 = 2131230945;
        public static int w1_d0 = 2131230946;
        public static int w1_d1 = 2131230947;
        public static int w1_d2 = 2131230948;
        public static int w1_d3 = 2131230949;
        public static int w1_d4 = 2131230950;
        public static int w1_d5 = 2131230951;
        public static int w1_d6 = 2131230952;
        public static int w1_s0_c0 = 2131230953;
        public static int w1_s0_c1 = 2131230954;
        public static int w1_s0_c2 = 2131230955;
        public static int w1_s0_c3 = 2131230956;
        public static int w1_s0_c4 = 2131230957;
        public static int w1_s0_c5 = 2131230958;
        public static int w1_s0_c6 = 2131230959;
        public static int w1_s1_c0 = 2131230960;
        public static int w1_s1_c1 = 2131230961;
        public static int w1_s1_c2 = 2131230962;
        public static int w1_s1_c3 = 2131230963;
        public static int w1_s1_c4 = 2131230964;
        public static int w1_s1_c5 = 2131230965;
        public static int w1_s1_c6 = 2131230966;
        public static int w1_s2_c0 = 2131230967;
        public static int w1_s2_c1 = 2131230968;
        public static int w1_s2_c2 = 2131230969;
        public static int w1_s2_c3 = 2131230970;
        public static int w1_s2_c4 = 2131230971;
        public static int w1_s2_c5 = 2131230972;
        public static int w1_s2_c6 = 2131230973;
        public static int w1_s3_c0 = 2131230974;
        public static int w1_s3_c1 = 2131230975;
        public static int w1_s3_c2 = 2131230976;
        public static int w1_s3_c3 = 2131230977;
        public static int w1_s3_c4 = 2131230978;
        public static int w1_s3_c5 = 2131230979;
        public static int w1_s3_c6 = 2131230980;
        public static int w2_d0 = 2131230981;
        public static int w2_d1 = 2131230982;
        public static int w2_d2 = 2131230983;
        public static int w2_d3 = 2131230984;
        public static int w2_d4 = 2131230985;
        public static int w2_d5 = 2131230986;
        public static int w2_d6 = 2131230987;
        public static int w2_s0_c0 = 2131230988;
        public static int w2_s0_c1 = 2131230989;
        public static int w2_s0_c2 = 2131230990;
        public static int w2_s0_c3 = 2131230991;
        public static int w2_s0_c4 = 2131230992;
        public static int w2_s0_c5 = 2131230993;
        public static int w2_s0_c6 = 2131230994;
        public static int w2_s1_c0 = 2131230995;
        public static int w2_s1_c1 = 2131230996;
        public static int w2_s1_c2 = 2131230997;
        public static int w2_s1_c3 = 2131230998;
        public static int w2_s1_c4 = 2131230999;
        public static int w2_s1_c5 = 2131231000;
        public static int w2_s1_c6 = 2131231001;
        public static int w2_s2_c0 = 2131231002;
        public static int w2_s2_c1 = 2131231003;
        public static int w2_s2_c2 = 2131231004;
        public static int w2_s2_c3 = 2131231005;
        public static int w2_s2_c4 = 2131231006;
        public static int w2_s2_c5 = 2131231007;
        public static int w2_s2_c6 = 2131231008;
        public static int w2_s3_c0 = 2131231009;
        public static int w2_s3_c1 = 2131231010;
        public static int w2_s3_c2 = 2131231011;
        public static int w2_s3_c3 = 2131231012;
        public static int w2_s3_c4 = 2131231013;
        public static int w2_s3_c5 = 2131231014;
        public static int w2_s3_c6 = 2131231015;
        public static int w3_d0 = 2131231016;
        public static int w3_d1 = 2131231017;
        public static int w3_d2 = 2131231018;
        public static int w3_d3 = 2131231019;
        public static int w3_d4 = 2131231020;
        public static int w3_d5 = 2131231021;
        public static int w3_d6 = 2131231022;
        public static int w3_s0_c0 = 2131231023;
        public static int w3_s0_c1 = 2131231024;
        public static int w3_s0_c2 = 2131231025;
        public static int w3_s0_c3 = 2131231026;
        public static int w3_s0_c4 = 2131231027;
        public static int w3_s0_c5 = 2131231028;
        public static int w3_s0_c6 = 2131231029;
        public static int w3_s1_c0 = 2131231030;
        public static int w3_s1_c1 = 2131231031;
        public static int w3_s1_c2 = 2131231032;
        public static int w3_s1_c3 = 2131231033;
        public static int w3_s1_c4 = 2131231034;
        public static int w3_s1_c5 = 2131231035;
        public static int w3_s1_c6 = 2131231036;
        public static int w3_s2_c0 = 2131231037;
        public static int w3_s2_c1 = 2131231038;
        public static int w3_s2_c2 = 2131231039;
        public static int w3_s2_c3 = 2131231040;
        public static int w3_s2_c4 = 2131231041;
        public static int w3_s2_c5 = 2131231042;
        public static int w3_s2_c6 = 2131231043;
        public static int w3_s3_c0 = 2131231044;
        public static int w3_s3_c1 = 2131231045;
        public static int w3_s3_c2 = 2131231046;
        public static int w3_s3_c3 = 2131231047;
        public static int w3_s3_c4 = 2131231048;
        public static int w3_s3_c5 = 2131231049;
        public static int w3_s3_c6 = 2131231050;
        public static int w4_d0 = 2131231051;
        public static int w4_d1 = 2131231052;
        public static int w4_d2 = 2131231053;
        public static int w4_d3 = 2131231054;
        public static int w4_d4 = 2131231055;
        public static int w4_d5 = 2131231056;
        public static int w4_d6 = 2131231057;
        public static int w4_s0_c0 = 2131231058;
        public static int w4_s0_c1 = 2131231059;
        public static int w4_s0_c2 = 2131231060;
        public static int w4_s0_c3 = 2131231061;
        public static int w4_s0_c4 = 2131231062;
        public static int w4_s0_c5 = 2131231063;
        public static int w4_s0_c6 = 2131231064;
        public static int w4_s1_c0 = 2131231065;
        public static int w4_s1_c1 = 2131231066;
        public static int w4_s1_c2 = 2131231067;
        public static int w4_s1_c3 = 2131231068;
        public static int w4_s1_c4 = 2131231069;
        public static int w4_s1_c5 = 2131231070;
        public static int w4_s1_c6 = 2131231071;
        public static int w4_s2_c0 = 2131231072;
        public static int w4_s2_c1 = 2131231073;
        public static int w4_s2_c2 = 2131231074;
        public static int w4_s2_c3 = 2131231075;
        public static int w4_s2_c4 = 2131231076;
        public static int w4_s2_c5 = 2131231077;
        public static int w4_s2_c6 = 2131231078;
        public static int w4_s3_c0 = 2131231079;
        public static int w4_s3_c1 = 2131231080;
        public static int w4_s3_c2 = 2131231081;
        public static int w4_s3_c3 = 2131231082;
        public static int w4_s3_c4 = 2131231083;
        public static int w4_s3_c5 = 2131231084;
        public static int w4_s3_c6 = 2131231085;
        public static int w5_d0 = 2131231086;
        public static int w5_d1 = 2131231087;
        public static int w5_d2 = 2131231088;
        public static int w5_d3 = 2131231089;
        public static int w5_d4 = 2131231090;
        public static int w5_d5 = 2131231091;
        public static int w5_d6 = 2131231092;
        public static int w5_s0_c0 = 2131231093;
        public static int w5_s0_c1 = 2131231094;
        public static int w5_s0_c2 = 2131231095;
        public static int w5_s0_c3 = 2131231096;
        public static int w5_s0_c4 = 2131231097;
        public static int w5_s0_c5 = 2131231098;
        public static int w5_s0_c6 = 2131231099;
        public static int w5_s1_c0 = 2131231100;
        public static int w5_s1_c1 = 2131231101;
        public static int w5_s1_c2 = 2131231102;
        public static int w5_s1_c3 = 2131231103;
        public static int w5_s1_c4 = 2131231104;
        public static int w5_s1_c5 = 2131231105;
        public static int w5_s1_c6 = 2131231106;
        public static int w5_s2_c0 = 2131231107;
        public static int w5_s2_c1 = 2131231108;
        public static int w5_s2_c2 = 2131231109;
        public static int w5_s2_c3 = 2131231110;
        public static int w5_s2_c4 = 2131231111;
        public static int w5_s2_c5 = 2131231112;
        public static int w5_s2_c6 = 2131231113;
        public static int w5_s3_c0 = 2131231114;
        public static int w5_s3_c1 = 2131231115;
        public static int w5_s3_c2 = 2131231116;
        public static int w5_s3_c3 = 2131231117;
        public static int w5_s3_c4 = 2131231118;
        public static int w5_s3_c5 = 2131231119;
        public static int w5_s3_c6 = 2131231120;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int widget_calendar = 2131427374;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131558428;
        public static int custom_url_scheme = 2131558436;
        public static int package_name = 2131558438;
        public static int title_activity_main = 2131558441;
        public static int widget_description = 2131558442;
        public static int widget_name = 2131558443;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131623941;
        public static int AppTheme_NoActionBar = 2131623942;
        public static int AppTheme_NoActionBarLaunch = 2131623943;
        public static int WidgetDayNum = 2131624300;
        public static int WidgetWeekday = 2131624305;
        public static int WidgetSpanCell = 2131624301;
        public static int WidgetSpanRow = 2131624302;
        public static int WidgetSpanRowFirst = 2131624303;
        public static int WidgetWeek = 2131624304;
        private style() {}
    }

    public static final class xml {
        public static int config = 2131755008;
        public static int file_paths = 2131755009;
        public static int widget_calendar_info = 2131755010;
        private xml() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;
        private mipmap() {}
    }
}
