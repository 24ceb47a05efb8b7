/*
 * Models the task centre reply: status fields, then data with the growth page url, the highest
 * growth grade, the user's growth and sign-in state, the sign-in calendar and two task lists.
 * Daily and newcomer tasks share their display fields, but only daily tasks carry the times and
 * used_times counters. Flags such as is_signin, is_done and is_signin_today are ints, so an absent
 * flag reads as 0. Every member is read-only once filled.
 */
package com.lorvolio.fatecat.data.entity;

import java.util.List;

/**
 * Task centre: growth state of the user, the sign-in days, the daily tasks and the newcomer tasks.
 */
public class TaskListDTO {
    private int ret;
    private String msg;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_growth_des_h5_url;
        /**
         * This is the top of the grade range for UserBean.growth_grade. Both are ints, so a
         * fraction such as grade 3 of 5 needs a cast before dividing, or integer division yields
         * 0.
         */
        private int growth_grade_max;
        private UserBean user;
        private List<SigninListBean> signin_list;
        private DayTaskBean day_task;
        private NewerTaskBean newer_task;

        public String getUser_growth_des_h5_url() {
            return user_growth_des_h5_url;
        }

        public int getGrowth_grade_max() {
            return growth_grade_max;
        }

        public UserBean getUser() {
            return user;
        }

        public List<SigninListBean> getSignin_list() {
            return signin_list;
        }

        public DayTaskBean getDay_task() {
            return day_task;
        }

        public NewerTaskBean getNewer_task() {
            return newer_task;
        }

        public static class UserBean {
            private int growth_grade;
            /**
             * growth_rate is text, unlike the int growth values beside it.
             */
            private String growth_rate;
            private int signin_days;
            /**
             * The gap to the next grade is supplied as its own field and is not computed here from
             * growth_value.
             */
            private int diff_growth_value;
            private int growth_value;
            /**
             * An int flag with no meaning given here beyond the value, and 0 when absent.
             */
            private int is_upgrade_status;
            private int is_signin_today;

            public int getGrowth_grade() {
                return growth_grade;
            }

            public String getGrowth_rate() {
                return growth_rate;
            }

            public int getSignin_days() {
                return signin_days;
            }

            public int getDiff_growth_value() {
                return diff_growth_value;
            }

            public int getGrowth_value() {
                return growth_value;
            }

            public int getIs_upgrade_status() {
                return is_upgrade_status;
            }

            public int getIs_signin_today() {
                return is_signin_today;
            }
        }

        public static class SigninListBean {
            /**
             * The day number is text, so it needs parsing before any ordering by value.
             */
            private String num;
            private String title;
            private String day_text;
            /**
             * An int flag for one calendar day, so an absent key looks the same as 0.
             */
            private int is_signin;

            public String getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }

            public String getDay_text() {
                return day_text;
            }

            public int getIs_signin() {
                return is_signin;
            }
        }

        public static class DayTaskBean {
            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * Named ListBeanX to stay apart from NewerTaskBean.ListBean, which has a different
             * field set.
             */
            public static class ListBeanX {
                private String icon;
                private String title;
                private String des;
                private String button_text;
                /**
                 * A progress count such as 1 of 3 comes from used_times and times. Nothing here
                 * keeps used_times at or below times.
                 */
                private int times;
                private int used_times;
                /**
                 * The task type is an int that this class does not interpret.
                 */
                private int type;
                private int is_done;

                public String getIcon() {
                    return icon;
                }

                public String getTitle() {
                    return title;
                }

                public String getDes() {
                    return des;
                }

                public String getButton_text() {
                    return button_text;
                }

                public int getTimes() {
                    return times;
                }

                public int getUsed_times() {
                    return used_times;
                }

                public int getType() {
                    return type;
                }

                public int getIs_done() {
                    return is_done;
                }
            }
        }

        public static class NewerTaskBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * This class has the same fields as ListBeanX but without times and used_times. The
             * two are separate types, so code handling both lists cannot share one element type.
             */
            public static class ListBean {
                private String icon;
                private String title;
                private String des;
                private String button_text;
                private int type;
                private int is_done;

                public String getIcon() {
                    return icon;
                }

                public String getTitle() {
                    return title;
                }

                public String getDes() {
                    return des;
                }

                public String getButton_text() {
                    return button_text;
                }

                public int getType() {
                    return type;
                }

                public int getIs_done() {
                    return is_done;
                }
            }
        }
    }
}
