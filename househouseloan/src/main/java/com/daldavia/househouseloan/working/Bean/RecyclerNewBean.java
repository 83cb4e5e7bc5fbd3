/*
 * Holds two parallel lists, headline titles and their page URLs, matched by index so that title i
 * belongs to URL i. The no-argument constructor fills both with a built-in set of fourteen pairs
 * through initDef, while the two-list constructor keeps whatever lists it is given without adding
 * defaults. The setters replace each list on its own, so nothing keeps the two lengths equal once
 * callers change them.
 */
package com.daldavia.househouseloan.working.Bean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerNewBean {
    /**
     * Read together with recyclerURL by index, so a consumer walking both needs the same size in
     * each.
     */
    private List<String> recyclerTitle;
    private List<String> recyclerURL;

    public RecyclerNewBean(List<String> recyclerTitle, List<String> recyclerURL) {
        this.recyclerTitle = recyclerTitle;
        this.recyclerURL = recyclerURL;
    }

    /**
     * The lists must exist before initDef runs, because initDef only appends to them.
     */
    public RecyclerNewBean(){
        recyclerTitle = new ArrayList<>();
        recyclerURL = new ArrayList<>();
        initDef();
    }

    /**
     * Appends rather than resets, so calling it again on the same object doubles both lists from
     * 14 to 28 entries.
     */
    public void initDef(){
        recyclerTitle.add("6次逾期5年别想公积金贷款 诚信黑名单下月执行");
        recyclerTitle.add("广州：公积金贷款率超90%　将适度收紧贷款");
        recyclerTitle.add("\"0元购\"多为消费贷 \"1元购\"其实是变相赌博");
        recyclerTitle.add("江西：鼓励金融机构创新担保方式发展绿色信贷");
        recyclerTitle.add("贷款比例提至70% 二手车市场发展潜力大");
        recyclerTitle.add("邮储银行：目前信贷额度能支撑客户有效信贷需求");
        recyclerTitle.add("沈阳大学生用\"校园贷\"买苹果手机 欠下40余万元");
        recyclerTitle.add("房企融资对银行开发贷依赖增加 按揭过桥成回笼资金新手段");
        recyclerTitle.add("消息称近期银行重启房地产压力测试 或收紧房企贷款");
        recyclerTitle.add("楼市数据继续下挫：个人按揭贷款累计增速首现负增长");
        recyclerTitle.add("多地公积金贷款买房遭嫌弃 刚需购房者权益如何保障");
        recyclerTitle.add("汽车贷款政策调整 新能源车贷款最高发放比例85%");
        recyclerTitle.add("银行严控消费贷流向 担融公司却用消费凭证规避监管");
        recyclerTitle.add("黄浦区金融办人士否认规范现金贷：保留追责权利");

        // URLs are added in the same order as the titles above, which keeps each index pairing
        // intact.
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97989.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97988.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97980.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97978.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97976.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97975.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97972.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97967.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97966.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97957.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97951.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97951.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97937.html");
        recyclerURL.add("http://8.yun.haodai.com/Mobile/newsinfo/city/beijing/xd_type/dkzx/id/97936.html");
    }

    /**
     * Returns the live list, so additions made through it change this object's contents.
     */
    public List<String> getRecyclerTitle() {
        return recyclerTitle;
    }

    public void setRecyclerTitle(List<String> recyclerTitle) {
        this.recyclerTitle = recyclerTitle;
    }

    public List<String> getRecyclerURL() {
        return recyclerURL;
    }

    public void setRecyclerURL(List<String> recyclerURL) {
        this.recyclerURL = recyclerURL;
    }
}
