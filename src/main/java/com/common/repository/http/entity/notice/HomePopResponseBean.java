/*
 * Holds one home pop-up description: its type and sub-style, online flag, display period text,
 * titles, description, links, background image and a unique id. The type codes are plain ints
 * listed in the field comments, and no method checks them. toString builds a one-line text dump of
 * the fields.
 */
package com.common.repository.http.entity.notice;

import com.common.repository.http.param.BaseResponseBean;

/**
 * The int fields start at 0. An unset pop_type matches none of the three listed types, show_id 0
 * reads as offline and sub_type 0 reads as full screen, so a bean whose fields were never set
 * lands on those meanings.
 */
public class HomePopResponseBean extends BaseResponseBean
{
    /**
     * 弹窗类型：1--公告型，2--营销型，3--链接型
     */
    private int pop_type;
    /**
     * 上下线id：1上线，0下线
     */
    private int show_id;
    /**
     * 展示周期："4小时"/"24小时"/"1周"
     */
    private String use_period;
    /**
     * 主标题
     */
    private String main_title;
    /**
     * 描述，仅营销型和公告型半屏返回
     */
    private String describe;
    /**
     * 弹窗网页url
     */
    private String link_url;
    /**
     * 公告型弹窗样式：0--全屏，1--半屏
     */
    private int sub_type;
    /**
     * 营销型弹窗背景图，仅营销型返回
     */
    private String image_url;
    /**
     * 唯一id
     */
    private String unique_id;
    private String tip_text;//小tip提示
    /**
     * jump has no comment of its own and is the one field that toString leaves out.
     */
    private String jump;

    public String getJump()
    {
        return jump;
    }

    public void setJump(String jump)
    {
        this.jump = jump;
    }

    public String getTip_text()
    {
        return tip_text;
    }

    public void setTip_text(String tip_text)
    {
        this.tip_text = tip_text;
    }

    public int getPop_type()
    {
        return pop_type;
    }

    public void setPop_type(int pop_type)
    {
        this.pop_type = pop_type;
    }

    public int getShow_id()
    {
        return show_id;
    }

    public void setShow_id(int show_id)
    {
        this.show_id = show_id;
    }

    public String getUse_period()
    {
        return use_period;
    }

    public void setUse_period(String use_period)
    {
        this.use_period = use_period;
    }

    public String getMain_title()
    {
        return main_title;
    }

    public void setMain_title(String main_title)
    {
        this.main_title = main_title;
    }

    public String getDescribe()
    {
        return describe;
    }

    public void setDescribe(String describe)
    {
        this.describe = describe;
    }

    public String getLink_url()
    {
        return link_url;
    }

    public void setLink_url(String link_url)
    {
        this.link_url = link_url;
    }

    public int getSub_type()
    {
        return sub_type;
    }

    public void setSub_type(int sub_type)
    {
        this.sub_type = sub_type;
    }

    public String getImage_url()
    {
        return image_url;
    }

    public void setImage_url(String image_url)
    {
        this.image_url = image_url;
    }

    public String getUnique_id()
    {
        return unique_id;
    }

    public void setUnique_id(String unique_id)
    {
        this.unique_id = unique_id;
    }

    @Override
    public String toString()
    {
        // Builds the text by concatenation and wraps String fields in single quotes; a null String
        // shows as null. Fields of BaseResponseBean do not appear because super.toString is not
        // called.
        return "HomePopResponseBean{" +
                "pop_type=" + pop_type +
                ", show_id=" + show_id +
                ", use_period='" + use_period + '\'' +
                ", main_title='" + main_title + '\'' +
                ", describe='" + describe + '\'' +
                ", link_url='" + link_url + '\'' +
                ", sub_type=" + sub_type +
                ", image_url='" + image_url + '\'' +
                ", unique_id='" + unique_id + '\'' +
                ", tip_text='" + tip_text + '\'' +
                '}';
    }
}
