package com.zaldelix.scan;

public final class R {

    public static final class Attr {
        public static final int value2 = 2130772033;
        public static final int value0 = 2130772034;
        public static final int value1 = 2130772035;

        private Attr() {
        }
    }

    public static final class Bool {
        public static final int value0 = 2131951616;
        public static final int value1 = 2131951622;

        private Bool() {
        }
    }

    public static final class Color2 {
        public static final int value0 = 2131099682;
        public static final int value1 = 2131099692;
        public static final int value10 = 2131099906;
        public static final int value11 = 2131099921;
        public static final int value2 = 2131099693;
        public static final int value3 = 2131099694;
        public static final int value4 = 2131099695;
        public static final int value5 = 2131099701;
        public static final int value6 = 2131099888;
        public static final int value7 = 2131099889;
        public static final int value8 = 2131099890;
        public static final int value9 = 2131099905;

        private Color2() {
        }
    }

    public static final class Dimen {
        public static final int value0 = 2131821027;
        public static final int value1 = 2131821028;

        private Dimen() {
        }
    }

    public static final class Drawable {
        public static final int value0 = 2131230813;
        public static final int value1 = 2131230814;
        public static final int value10 = 2131230842;
        public static final int value11 = 2131230843;
        public static final int value12 = 2131230879;
        public static final int value13 = 2131231106;
        public static final int value14 = 2131231122;
        public static final int value15 = 2131231153;
        public static final int value2 = 2131230815;
        public static final int value3 = 2131230825;
        public static final int value4 = 2131230826;
        public static final int value5 = 2131230837;
        public static final int value6 = 2131230838;
        public static final int value7 = 2131230839;
        public static final int value8 = 2131230840;
        public static final int value9 = 2131230841;

        private Drawable() {
        }
    }

    public static final class Id {
        public static final int value0 = 2131296353;
        public static final int value1 = 2131296359;
        public static final int value10 = 2131296520;
        public static final int value11 = 2131296521;
        public static final int value12 = 2131296522;
        public static final int value13 = 2131297130;
        public static final int value14 = 2131297137;
        public static final int value15 = 2131297139;
        public static final int value16 = 2131297205;
        public static final int value17 = 2131297243;
        public static final int value18 = 2131297261;
        public static final int value19 = 2131297262;
        public static final int value2 = 2131296360;
        public static final int value20 = 2131297272;
        public static final int value21 = 2131297357;
        public static final int value22 = 2131297402;
        public static final int value23 = 2131297466;
        public static final int value24 = 2131297468;
        public static final int value3 = 2131296371;
        public static final int value4 = 2131296399;
        public static final int value5 = 2131296500;
        public static final int value6 = 2131296508;
        public static final int value7 = 2131296509;
        public static final int value8 = 2131296510;
        public static final int value9 = 2131296515;

        private Id() {
        }
    }

    public static final class Layout {
        public static final int value0 = 2131492892;
        public static final int value1 = 2131492893;
        public static final int value10 = 2131492902;
        public static final int value11 = 2131492903;
        public static final int value12 = 2131492904;
        public static final int value13 = 2131492905;
        public static final int value14 = 2131492906;
        public static final int value15 = 2131492907;
        public static final int value16 = 2131492908;
        public static final int value17 = 2131492931;
        public static final int value18 = 2131492933;
        public static final int value19 = 2131492934;
        public static final int value2 = 2131492894;
        public static final int value20 = 2131492935;
        public static final int value21 = 2131492936;
        public static final int value22 = 2131492938;
        public static final int value23 = 2131492939;
        public static final int value3 = 2131492895;
        public static final int value4 = 2131492896;
        public static final int value5 = 2131492897;
        public static final int value6 = 2131492898;
        public static final int value7 = 2131492899;
        public static final int value8 = 2131492900;
        public static final int value9 = 2131492901;

        private Layout() {
        }
    }

    public static final class Strings {
        public static final int value0 = 2131558426;
        public static final int value1 = 2131558427;
        public static final int value10 = 2131558436;
        public static final int value11 = 2131558437;
        public static final int value12 = 2131558438;
        public static final int value13 = 2131558439;
        public static final int value14 = 2131558440;
        public static final int value15 = 2131558441;
        public static final int value16 = 2131558442;
        public static final int value17 = 2131558443;
        public static final int value18 = 2131558444;
        public static final int value19 = 2131558445;
        public static final int value2 = 2131558428;
        public static final int value20 = 2131558446;
        public static final int value21 = 2131558447;
        public static final int value22 = 2131558448;
        public static final int value23 = 2131558449;
        public static final int value24 = 2131558400;
        public static final int value25 = 2131558401;
        public static final int value26 = 2131558402;
        public static final int value27 = 2131558403;
        public static final int value28 = 2131558404;
        public static final int value29 = 2131558405;
        public static final int value3 = 2131558429;
        public static final int value30 = 2131558406;
        public static final int value31 = 2131558407;
        public static final int value32 = 2131558408;
        public static final int value33 = 2131558409;
        public static final int value34 = 2131558410;
        public static final int value35 = 2131558411;
        public static final int value36 = 2131558412;
        public static final int value37 = 2131558413;
        public static final int value38 = 2131558414;
        public static final int value39 = 2131558415;
        public static final int value4 = 2131558430;
        public static final int value40 = 2131558416;
        public static final int value41 = 2131558417;
        public static final int value42 = 2131558418;
        public static final int value43 = 2131558419;
        public static final int value44 = 2131558420;
        public static final int value45 = 2131558421;
        public static final int value46 = 2131558422;
        public static final int value47 = 2131558423;
        public static final int value48 = 2131558424;
        public static final int value49 = 2131558425;
        public static final int value5 = 2131558431;
        public static final int value6 = 2131558432;
        public static final int value7 = 2131558433;
        public static final int value8 = 2131558434;
        public static final int value9 = 2131558435;

        private Strings() {
        }
    }

    public static final class Style {
        public static final int value0 = 2131755036;

        private Style() {
        }
    }

    private R() {
    }
}
