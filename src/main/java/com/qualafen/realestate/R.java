package com.qualafen.realestate;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int bottom_nav_color = 2131034146;
        public static int white = 2131035074;
        public static int drawer_icon_color = 2131034203;

        private color() {}
    }

    public static final class drawable {
        public static int circle_dark_bg = 2131165315;
        public static int image_gradient = 2131165375;
        public static int bottom_active_bg = 2131165306;
        public static int gallery_dot = 2131165321;
        public static int gallery_dot_active = 2131165322;
        public static int ic_home = 2131165344;
        public static int ic_projects = 2131165364;
        public static int ic_about = 2131165323;
        public static int ic_call = 2131165328;
        public static int ic_email = 2131165339;
        public static int ic_contact = 2131165337;
        public static int ic_whatsapp = 2131165374;
        public static int ic_default_customer = 2131165338;
        public static int status_bg = 2131165512;
        public static int price_strip_bg = 2131165510;
        public static int status_badge_bg = 2131165511;
        public static int logo1 = 2131165377;

        public static int logo = 2131165376;
        public static int ic_menu = 2131165354;
        public static int ic_location = 2131165350;
        public static int ic_calendar = 2131165327;
        public static int ic_back = 2131165326;
        public static int ic_price = 2131165363;
        public static int ic_rupee_circle = 2131165366;

        public static int ic_admin = 2131165324;
        public static int ic_security = 2131165368;

        public static int ic_kids = 2131165346;
        public static int ic_notifications = 2131165360;
        public static int ic_parking = 2131165361;
        public static int ic_pool = 2131165362;
        public static int ic_lift = 2131165349;
        public static int ic_gym = 2131165343;
        public static int ic_quality = 2131165365;
        public static int ic_status = 2131165370;
        public static int ic_trust = 2131165372;
        public static int ic_launcher_background = 2131165347;
        public static int ic_launcher_foreground = 2131165348;

        public static int ic_experience = 2131165342;
        public static int ic_share = 2131165369;
        public static int ic_unit = 2131165373;

        public static int ic_support = 2131165371;

        private drawable() {}
    }

    public static final class id {
        public static int navigationView = 2131231081;
        public static int nav_home = 2131231079;
        public static int nav_properties = 2131231080;
        public static int nav_admin = 2131231077;
        public static int nav_contact = 2131231078;
        public static int logo = 2131231004;
        public static int navHome = 2131231075;
        public static int ivMenu = 2131230990;
        public static int txtHeaderTitle = 2131231294;
        public static int bannerSlider = 2131230814;
        public static int navContact = 2131231074;
        public static int navProjects = 2131231076;
        public static int headerRoot = 2131230956;
        public static int galleryDots = 2131230945;
        public static int viewPagerGallery = 2131231319;
        public static int navAbout = 2131231073;
        public static int txtDesignation = 2131231291;
        public static int txtAddress = 2131231286;
        public static int txtCompanyName = 2131231288;
        public static int btnBack = 2131230828;
        public static int btnWhatsApp = 2131230834;
        public static int sliderImage = 2131231196;
        public static int cardWhatsApp = 2131230841;
        public static int btnCall = 2131230829;
        public static int cardEmail = 2131230840;
        public static int cardCall = 2131230839;
        public static int bottomBar = 2131230823;
        public static int btnShare = 2131230833;
        public static int btnOpenMaps = 2131230831;
        public static int projectMap = 2131231146;
        public static int locationContainer = 2131231003;
        public static int centerBlock = 2131230844;
        public static int btnNext = 2131230830;
        public static int btnPrevious = 2131230832;
        public static int imgCustomer = 2131230977;
        public static int menu_about = 2131231032;
        public static int menu_home = 2131231034;
        public static int menu_contact = 2131231033;
        public static int menu_projects = 2131231035;
        public static int drawerLayout = 2131230907;
        public static int frame_container = 2131230942;
        public static int iconAbout = 2131230967;
        public static int iconHome = 2131230969;
        public static int iconProjects = 2131230970;
        public static int iconContact = 2131230968;

        public static int imgProject = 2131230978;
        public static int imgAbout = 2131230976;
        public static int ivLogo = 2131230989;
        public static int txtType = 2131231307;
        public static int amenitiesContainer = 2131230798;
        public static int txtUnits = 2131231308;

        public static int txtPossession = 2131231298;
        public static int txtReadMore = 2131231301;
        public static int txtStatus = 2131231302;
        public static int txtDescription = 2131231290;
        public static int txtRating = 2131231300;

        public static int txtLocation = 2131231295;
        public static int txtEmail = 2131231292;
        public static int txtMobile = 2131231297;
        public static int txtPrice = 2131231299;
        public static int txtTitle = 2131231306;
        public static int txtTagline = 2131231304;

        public static int txtViewAll = 2131231309;
        public static int recyclerFeaturedProjects = 2131231151;
        public static int recyclerProjects = 2131231152;
        public static int txtAboutTitle = 2131231285;
        public static int txtAboutFull = 2131231283;
        public static int txtAboutShort = 2131231284;
        public static int recyclerTestimonials = 2131231153;
        public static int testimonialsSection = 2131231242;
        public static int txtViewDetails = 2131231310;
        public static int txtGalleryCount = 2131231293;
        public static int txtBannerCount = 2131231287;
        public static int txtTestimonialDots = 2131231305;
        public static int txtStatusBadge = 2131231303;
        public static int txtWhatsApp = 2131231311;
        public static int txtMessage = 2131231296;
        public static int txtCustomerName = 2131231289;
        public static int textContact = 2131231246;
        public static int textHome = 2131231248;
        public static int textAbout = 2131231245;
        public static int textProjects = 2131231249;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        public static int header_layout = 2131427379;
        public static int nav_header = 2131427443;

        public static int item_testimonial = 2131427385;
        public static int item_slider = 2131427384;

        public static int fragment_projects = 2131427378;
        public static int item_project_list = 2131427383;
        public static int item_project = 2131427382;
        public static int fragment_contact = 2131427376;

        public static int fragment_about = 2131427375;

        public static int fragment_home = 2131427377;

        public static int activity_splash = 2131427358;
        public static int activity_project_details = 2131427357;

        private layout() {}
    }

    public static final class mipmap {

        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {}
    }

    public static final class menu {
        public static int bottom_menu = 2131558400;
        public static int drawer_menu = 2131558401;

        private menu() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int open = 2131755190;
        public static int close = 2131755060;
        public static int hello_blank_fragment = 2131755066;

        private string() {}
    }

    public static final class style {
        public static int Theme_ShivamConstruction = 2131821394;
        public static int Base_Theme_ShivamConstruction = 2131820671;
        public static int CircleImage = 2131820847;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {}
    }
}
