package rf.http_t2;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2130837898;
        public static final int purple_200 = 2130837899;
        public static final int purple_500 = 2130837900;
        public static final int purple_700 = 2130837901;
        public static final int teal_200 = 2130837902;
        public static final int teal_700 = 2130837903;
        public static final int white = 2130837904;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 2130903065;
        public static final int ic_launcher_foreground = 2130903066;
    }

    public static final class id {
        private id() {
        }

        public static final int bMenu = 2130968576;
        public static final int btBack = 2130968579;
        public static final int btUrlCt1 = 2130968580;
        public static final int btUrlCt10 = 2130968581;
        public static final int btUrlCt2 = 2130968582;
        public static final int btUrlGoj1 = 2130968583;
        public static final int btUrlGoj10 = 2130968584;
        public static final int btUrlGoj2 = 2130968585;
        public static final int clAppBar = 2130968587;
        public static final int clBottomBar = 2130968588;
        public static final int clButton = 2130968589;
        public static final int tvAppTitle = 2130968607;
        public static final int tvR = 2130968608;
    }

    public static final class layout {
        private layout() {
        }

        public static final int act_tmain = 2131034112;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131099648;
        public static final int ic_launcher_round = 2131099649;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131165184;
    }
}
