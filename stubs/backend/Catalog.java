// Stands in for the backend's catalogue data (products, banners, book categories, presses, books,
// study plans and the AI card's functions): what the real server keeps in its database.
// Pictures: the app's code puts a fixed host before each picture path it gets
// ("http://cdn.example" + image, "http://images.example" + cover ...). Each path given here starts
// with "@127.0.0.1:<port>/pictures", so that the address the app makes,
// http://cdn.example@127.0.0.1:<port>/pictures/banner/aicard.png, has the stand-in as its host
// (the fixed host is only its user part), and the stand-in serves a placeholder PNG there.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    static final String BOOK_BUCKET = "p.s3.example";

    final List<Map<String, Object>> productCategories = new ArrayList<>();
    /** productId -> product (STTuwaProductModel fields). */
    final Map<Integer, Map<String, Object>> products = new LinkedHashMap<>();
    final List<Map<String, Object>> banners = new ArrayList<>();
    /** Book categories (STAICardSrcCategoryModel) with "parent" 0 for the top level. */
    final List<Map<String, Object>> categories = new ArrayList<>();
    /** Presses (STAICardSrcCategoryModel) with the category they publish in. */
    final List<Map<String, Object>> presses = new ArrayList<>();
    /** bookId -> system book (STAICardSystemBookModel fields plus unlockPrice). */
    final Map<Long, Map<String, Object>> books = new LinkedHashMap<>();
    /** functionId -> function (STAICardFunctionDetailModel fields). */
    final Map<Long, Map<String, Object>> functions = new LinkedHashMap<>();
    /** Study plans (STAICardBookPlanModel): words studied and reviewed a day. */
    final List<Map<String, Object>> plans = new ArrayList<>();

    /** What goes before a picture's path: "@127.0.0.1:<port>/pictures". */
    private final String pictureBase;

    Catalog(String pictureBase) {
        this.pictureBase = pictureBase;
        Map<String, Object> pencilcase = product(1, 1, "途蛙智能文具盒", "/product/pencilcase.png");
        Map<String, Object> aiCard = product(2, 2, "途蛙AI学习卡", "/product/aicard.png");
        productCategories.add(BackendServer.rec("id", 1, "name", "智能文具", "icon", picture("/category/stationery.png"),
                "list", List.of(pencilcase)));
        productCategories.add(BackendServer.rec("id", 2, "name", "学习设备", "icon", picture("/category/study.png"),
                "list", List.of(aiCard)));

        banners.add(BackendServer.rec("image", picture("/banner/aicard.png"), "link", "http://static.example/web/aicard.html",
                "title", "AI学习卡", "content", "每天十分钟，单词轻松记"));
        banners.add(BackendServer.rec("image", picture("/banner/pencilcase.png"), "link", "http://static.example/web/pencilcase.html",
                "title", "智能文具盒", "content", "好习惯从整理文具开始"));

        category(1, 0, "英语");
        category(2, 0, "语文");
        category(3, 1, "小学英语");
        category(4, 1, "初中英语");
        category(5, 2, "小学语文");
        press(11, 3, "人教版");
        press(12, 3, "外研版");
        press(13, 4, "人教版");
        press(14, 5, "部编版");
        book(1, 3, 11, "三年级上册英语单词", "Unit 1-6", 86, 0);
        book(2, 3, 11, "三年级下册英语单词", "Unit 1-6", 92, 990);
        book(3, 3, 12, "外研版三年级起点单词", "Module 1-10", 120, 1990);
        book(4, 4, 13, "七年级上册英语单词", "Unit 1-9", 210, 2990);
        book(5, 5, 14, "一年级上册生字", "第1-8单元", 100, 0);

        plans.add(BackendServer.rec("id", 1L, "study", 5, "review", 10));
        plans.add(BackendServer.rec("id", 2L, "study", 10, "review", 20));
        plans.add(BackendServer.rec("id", 3L, "study", 20, "review", 40));

        function(1, "智能AI", 0, "随时提问，AI老师耐心解答");
        function(2, "幻境游戏", 1990, "在游戏中巩固所学单词");
        function(3, "课文精剪", 990, "把单词切开，逐段学习");
        function(4, "过目不忘", 990, "记忆练习，巩固记忆");
        function(5, "专注陪伴", 0, "专注练习，养成好习惯");
        function(6, "速算闯关", 1990, "口算练习，闯关对战");
        function(7, "主题设置", 0, "推文与英美文化主题学习");
    }

    /** A picture's address as the app reads it (after the fixed host its code puts in front). */
    String picture(String path) {
        return pictureBase + path;
    }

    private Map<String, Object> product(int productId, int type, String name, String image) {
        image = picture(image);
        Map<String, Object> p = BackendServer.rec("productId", productId, "type", type, "name", name,
                "image", image, "cover", image, "link", "/web/product_" + productId + ".html",
                "taobao", null, "tmall", null);
        products.put(productId, p);
        return p;
    }

    private void category(long id, long parent, String name) {
        categories.add(BackendServer.rec("id", id, "parent", parent, "name", name,
                "icon", picture("/category/" + id + ".png"), "cover", picture("/category/" + id + "_cover.png")));
    }

    private void press(long id, long categoryId, String name) {
        presses.add(BackendServer.rec("id", id, "categoryId", categoryId, "name", name,
                "icon", picture("/press/" + id + ".png"), "cover", picture("/press/" + id + "_cover.png")));
    }

    private void book(long bookId, long categoryId, long pressId, String name, String unit, int count,
                      long unlockPrice) {
        books.put(bookId, BackendServer.rec("bookId", bookId, "categoryId", categoryId, "pressId", pressId,
                "count", count, "size", count * 1024, "status", 1, "type", 1, "name", name,
                "desc", name + "，共" + count + "词", "unit", unit, "url", "/book/system/" + bookId + ".hd",
                "cover", picture("/book/cover/" + bookId + ".png"), "unlockPrice", unlockPrice));
    }

    private void function(long id, String name, long unlockPrice, String descInfo) {
        functions.put(id, BackendServer.rec("id", id, "name", name, "icon", picture("/function/" + id + ".png"),
                "cover", picture("/function/" + id + "_cover.png"), "unlockPrice", unlockPrice, "descInfo", descInfo,
                "descUrl", "/web/function_" + id + ".html"));
    }
}
